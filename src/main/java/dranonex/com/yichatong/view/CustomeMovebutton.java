/*
 * An ImageView subclass that adds only the code and XML constructors, so it behaves exactly like
 * ImageView.
 */
package dranonex.com.yichatong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 悬浮在窗口上的按钮
 */
public class CustomeMovebutton extends ImageView {

    public CustomeMovebutton(Context context) {
        super(context);
    }

    public CustomeMovebutton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
