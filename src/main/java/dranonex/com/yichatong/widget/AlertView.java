/*
 * Wraps the bigkoo AlertView so callers receive an OnAlertItemClickListener: the library's item
 * callback is adapted into one that forwards the tapped position.
 */
package dranonex.com.yichatong.widget;

import android.content.Context;

import dranonex.com.yichatong.listener.OnAlertItemClickListener;

import com.bigkoo.alertview.OnItemClickListener;

/**
 * The bigkoo action sheet, reporting taps to an OnAlertItemClickListener.
 */
public class AlertView extends com.bigkoo.alertview.AlertView {

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnAlertItemClickListener listener) {
        super(title, msg, cancel, destructive, others, context, style, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (listener != null) {
                    // The library's object is cast to this subclass before forwarding; with a null
                    // listener taps are not reported.
                    listener.onItemClick((AlertView) o, position);
                }
            }
        });
    }
}
