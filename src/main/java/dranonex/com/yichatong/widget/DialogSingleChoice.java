/*
 * Shows a title and a plain list of strings in a dialog without a title bar, built entirely in
 * code. A tap on row n optionally dismisses the dialog first, then passes list.get(n) and n to the
 * listener from setCallBackListener. The listener may be set after construction because the click
 * handler reads the field only when a row is tapped; with none set, a tap does nothing more.
 */
package dranonex.com.yichatong.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 单选列表对话框。autoDismiss 为 true 时选中后自动关闭
 */
public class DialogSingleChoice extends Dialog {
    /**
     * Read at tap time; null means taps are not reported.
     */
    private CallBackListener mCallBackListener;

    public interface CallBackListener {
        void getContent(String content, int position);
    }

    public DialogSingleChoice(Context context, String title, final List<String> list, final boolean autoDismiss) {
        super(context);
        // Must be requested before setContentView, which runs at the end of this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, e.g. 32 px at a density of 2.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(context);
        tvTitle.setPadding(padding, padding, padding, padding);
        tvTitle.setTextSize(17);
        tvTitle.setText(title);
        layout.addView(tvTitle);
        ListView listView = new ListView(context);
        // Each row shows one string of the caller's list using the platform's one-line item
        // layout.
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so a listener that opens another dialog does so
                // after this one has started closing.
                if (autoDismiss) {
                    dismiss();
                }
                if (mCallBackListener != null) {
                    mCallBackListener.getContent(list.get(position), position);
                }
            }
        });
        layout.addView(listView);
        setContentView(layout);
    }

    public void setCallBackListener(CallBackListener listener) {
        mCallBackListener = listener;
    }
}
