/*
 * A title bar that inflates view_header_bar into itself, with a left back view, a center title and
 * a right text view. By default the left view finishes the hosting Activity.
 * setOnLeftBtnClickListener replaces that behavior, and setAndShowRightTitle or setRightTextSize
 * shows the right text. Callers implement OnCustonClickListener, which the bar wraps in View click
 * listeners.
 */
package dranonex.com.yichatong.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dranonex.com.yichatong.R;

/**
 * 标题栏：左侧返回（默认关闭所在的Activity）、中间标题、右侧文字按钮（默认隐藏）
 */
public class HeaderBar extends RelativeLayout {
    private View mLeftTitle;
    private TextView mCenterTitle;
    private TextView mRightTitle;

    /**
     * Callback for left or right clicks; it receives the clicked view.
     */
    public interface OnCustonClickListener {
        void customClick(View v);
    }

    public HeaderBar(Context context) {
        this(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.view_header_bar, this, true);
        mLeftTitle = findViewById(R.id.left_title);
        mCenterTitle = (TextView) findViewById(R.id.center_title);
        mRightTitle = (TextView) findViewById(R.id.right_title);
        mLeftTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext may be a wrapper such as a ContextThemeWrapper rather than an
                // Activity, and then the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        mCenterTitle.setText(title);
    }

    public void setOnLeftBtnClickListener(final OnCustonClickListener listener) {
        // This replaces the default finish behavior, since a view holds only one click listener.
        mLeftTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener throws here, when the view is clicked, not when it is set.
                listener.customClick(v);
            }
        });
    }

    public void setOnRightTextClickListsner(final OnCustonClickListener listener) {
        mRightTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.customClick(v);
            }
        });
    }

    /**
     * 显示右侧文字并设置字号（sp）
     */
    public void setRightTextSize(String text, float size) {
        // The size is in sp, so it follows the user's font scale.
        mRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        setAndShowRightTitle(text);
    }

    public void setAndShowRightTitle(String text) {
        mRightTitle.setText(text);
        // Each call makes the text visible, and no method here hides it again.
        mRightTitle.setVisibility(VISIBLE);
    }

    /**
     * Returned so callers can change the view directly, for example to hide it.
     */
    public View getRightTitle() {
        return mRightTitle;
    }

    public View getLeftTitle() {
        return mLeftTitle;
    }
}
