/*
 * Another name for view.MyListview in the widget package; both constructors pass through, so it
 * measures to full height the same way.
 */
package dranonex.com.yichatong.widget;

import android.content.Context;
import android.util.AttributeSet;

import dranonex.com.yichatong.view.MyListview;

/**
 * The same full-height list as view.MyListview.
 */
public class MyListView extends MyListview {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
