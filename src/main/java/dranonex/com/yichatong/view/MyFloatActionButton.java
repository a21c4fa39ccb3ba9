/*
 * Adds nothing to FloatingActionButton: both constructors pass their arguments straight to the
 * superclass, so it behaves like the library button in code and in layouts.
 */
package dranonex.com.yichatong.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

/**
 * 悬浮按钮
 */
public class MyFloatActionButton extends FloatingActionButton {

    public MyFloatActionButton(Context context) {
        super(context);
    }

    public MyFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
