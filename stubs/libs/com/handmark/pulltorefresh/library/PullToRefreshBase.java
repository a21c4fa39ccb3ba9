// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase: a layout around a scrolling
// view that refreshes when pulled down at its top and loads more when pulled up at its end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private boolean mPulling;
    private float mDownY;
    private final int mTouchSlop;
    private final float mPullDistance;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release distance is a fixed 60dp. The library uses the height of its header or
        // footer loading layout.
        mPullDistance = 60 * getResources().getDisplayMetrics().density;
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Shows the refreshing indicator at the start (pull down) or at the end (pull up). */
    protected abstract void showRefreshing(boolean atStart);

    protected abstract void hideRefreshing();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        hideRefreshing();
    }

    private boolean canPull(float dy) {
        if (mListener == null || mRefreshing) {
            return false;
        }
        if (dy > mTouchSlop) {
            return isReadyForPullStart();
        }
        return dy < -mTouchSlop && mMode == Mode.BOTH && isReadyForPullEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - mDownY)) {
            mPulling = true;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mListener != null;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && canPull(dy)) {
                    mPulling = true;
                }
                if (mPulling) {
                    // Only the child moves, by half the finger's travel, and no header with a
                    // label appears while pulling. The library scrolls its own loading layout into
                    // view, halving the travel the same way.
                    mRefreshableView.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRefreshableView.setTranslationY(0);
                boolean pulled = mPulling && ev.getAction() == MotionEvent.ACTION_UP && Math.abs(dy) >= mPullDistance;
                mPulling = false;
                if (pulled) {
                    mRefreshing = true;
                    showRefreshing(dy > 0);
                    if (dy > 0) {
                        mListener.onPullDownToRefresh(this);
                    } else {
                        mListener.onPullUpToRefresh(this);
                    }
                }
                return true;
            default:
                return mPulling;
        }
    }
}
