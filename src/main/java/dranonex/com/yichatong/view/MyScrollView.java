/*
 * Forwards each vertical scroll position to one optional listener: onScrollChanged lets ScrollView
 * update first, then hands the new top offset to whatever setScrolListener last stored.
 */
package dranonex.com.yichatong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 回调滚动距离的ScrollView
 */
public class MyScrollView extends ScrollView {
    /**
     * Only one listener is held; setting another replaces it, and null stops the callbacks.
     */
    private OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // Only the new vertical offset t in pixels is reported; the horizontal and previous
            // offsets are dropped.
            mOnScrollListener.onScroll(t);
        }
    }
}
