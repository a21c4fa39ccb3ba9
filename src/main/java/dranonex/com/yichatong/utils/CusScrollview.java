/*
 * A ScrollView that reports position and direction changes to one listener. When its content fits
 * inside the view, it reports the drag direction of each touch instead. onScrollChanged sorts each
 * change into start, end, down or up, in that priority order. onTouchEvent stores the Y of
 * ACTION_DOWN in mDownY and compares it on ACTION_UP. Both paths do nothing until a listener is
 * set.
 */
package dranonex.com.yichatong.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 回调滚动方向与到顶/到底的ScrollView；内容不足一屏时拖动回调CanNotScroll
 */
public class CusScrollview extends ScrollView {
    private OnScrollChangeListener mOnScrollChangeListener;
    /**
     * Y of the last ACTION_DOWN, read only by the ACTION_UP that follows it.
     */
    private float mDownY;

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();

        void onScrollToDown();

        void onScrollToUp();

        void onScrollToDownCanNotScroll();

        void onScrollToUpCanNotScroll();
    }

    public CusScrollview(Context context) {
        super(context);
    }

    public CusScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        // The top is checked first, so any change that lands at 0 reports only onScrollToStart,
        // never a direction.
        if (t <= 0) {
            mOnScrollChangeListener.onScrollToStart();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
            mOnScrollChangeListener.onScrollToEnd();
        } else if (t > oldt) {
            mOnScrollChangeListener.onScrollToDown();
        } else {
            mOnScrollChangeListener.onScrollToUp();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This path runs only when the first child is no taller than the view, so the content
        // cannot scroll.
        if (mOnScrollChangeListener != null && getChildCount() > 0 && getChildAt(0).getHeight() <= getHeight()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mDownY = ev.getY();
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                // A finger moving up (smaller Y) reports down, the same sense as onScrollToDown
                // for a growing scroll offset. An unchanged Y reports nothing.
                if (ev.getY() < mDownY) {
                    mOnScrollChangeListener.onScrollToDownCanNotScroll();
                } else if (ev.getY() > mDownY) {
                    mOnScrollChangeListener.onScrollToUpCanNotScroll();
                }
            }
        }
        // The event still reaches ScrollView, so normal scrolling is unaffected.
        return super.onTouchEvent(ev);
    }
}
