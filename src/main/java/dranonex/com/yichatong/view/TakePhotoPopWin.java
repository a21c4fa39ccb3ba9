/*
 * Shows a full-width bottom popup with two clickable rows, camera and photo, that share the single
 * listener passed in. That listener must tell the two rows apart by their view ids, bottom_camera
 * and bottom_photo. A touch released above pop_layout closes the popup, and the popup handles no
 * click itself.
 */
package dranonex.com.yichatong.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import dranonex.com.yichatong.R;

public class TakePhotoPopWin extends PopupWindow {
    private LinearLayout camera, photo;
    private View view;
    private Context mContext;

    /**
     * The popup never dismisses itself after a row click, so the listener has to close it if
     * needed.
     */
    public TakePhotoPopWin(Context context, View.OnClickListener listener) {
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_camera, null);
        camera = view.findViewById(R.id.bottom_camera);
        photo = view.findViewById(R.id.bottom_photo);
        camera.setClickable(true);
        photo.setClickable(true);
        camera.setOnClickListener(listener);
        photo.setOnClickListener(listener);
        //设置view
        this.setContentView(view);
        //设置弹窗宽高
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置弹窗可获取焦点
        this.setFocusable(true);
        //设置弹窗动画
        this.setAnimationStyle(R.style.take_photo_anim);
        // Together with focusable, this lets a touch outside the popup window dismiss it.
        this.setOutsideTouchable(true);
        // The y value is relative to the content view, so releasing above the top of pop_layout,
        // in the view's empty upper area, dismisses the popup. Returning true consumes every touch
        // on the root view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
}
