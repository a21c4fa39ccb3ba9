/*
 * Keeps a ScrollView still when a child gains focus or asks to be shown, by reporting zero
 * distance for every such request.
 */
package dranonex.com.yichatong.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 不会自己滚动的ScrollView：子View获得焦点或请求显示时不自动滚到它
 */
public class NoScrollScrollView extends ScrollView {

    public NoScrollScrollView(Context context) {
        super(context);
    }

    public NoScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // ScrollView scrolls by this delta to bring a child rect on screen; 0 means it never moves
        // for that reason, while user drags still scroll it.
        return 0;
    }
}
