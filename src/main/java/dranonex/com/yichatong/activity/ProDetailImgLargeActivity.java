/*
 * Shows the image whose URL arrives as the "filename" extra, loading it with Glide into two views:
 * a plain ImageView driven by a hand-written touch listener, and a PhotoView with caching disabled
 * and an error placeholder. The inner listener keeps a mode flag and two matrices. When a gesture
 * starts, it saves the view's current image matrix. Each move then rebuilds the working matrix
 * from that saved copy plus the translation or scale measured since the start, and writes it back
 * to the view.
 */
package dranonex.com.yichatong.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.view.HeaderBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import uk.co.senab.photoview.PhotoView;

public class ProDetailImgLargeActivity extends BaseActivity {

    @Bind(R.id.large_img)
    ImageView iv;
    @Bind(R.id.hb_largeimg)
    HeaderBar headerBar;
    @Bind(R.id.large_photo)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_detail_img_large);
        ButterKnife.bind(this);
        // The fields used here are set by ButterKnife.bind above, which has to come after
        // setContentView.
        headerBar.setTitle("图片详情");

        Intent intent = getIntent();
        String filename = intent.getStringExtra("filename");

        // This load uses Glide's default caching, unlike the PhotoView load below, which turns
        // caching off.
        Glide.with(this).load(filename).into(iv);

        //初始化事件
        //注意：这儿是 图片控件设置触摸事件
        iv.setOnTouchListener(new TouchListener());

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.icon_img_error);
        Glide.with(this).load(filename).apply(options).into(photoView);

    }

    //基于touch事件的监听器: 一指拖动/二指放大缩小
    private final class TouchListener implements View.OnTouchListener {
        /**
         * 记录是拖拉照片模式还是放大缩小照片模式
         */
        private int mode = 0;// 初始状态
        /**
         * 拖拉照片模式
         */
        private static final int MODE_DRAG = 1;
        /**
         * 放大缩小照片模式
         */
        private static final int MODE_ZOOM = 2;

        /**
         * 用于记录开始时候的坐标位置
         */
        private PointF startPoint = new PointF();
        /**
         * 用于记录拖拉图片移动的坐标位置
         */
        private Matrix matrix = new Matrix();
        /**
         * 用于记录图片要进行拖拉时候的坐标位置
         */
        private Matrix currentMatrix = new Matrix();
        /**
         * 两个手指的开始距离
         */
        private float startDis;
        /**
         * 两个手指的中间点
         */
        private PointF midPoint;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking removes the pointer-index bits, so a second finger going down or up arrives
            // as ACTION_POINTER_DOWN or ACTION_POINTER_UP rather than as an unknown action.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_DRAG;
                    // 记录ImageView当前的移动位置
                    currentMatrix.set(iv.getImageMatrix());
                    startPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:// 多点触控
                    mode = MODE_ZOOM;
                    /** 计算两个手指间的距离 */
                    startDis = distance(event);
                    /** 计算两个手指间的中间点 */
                    if (startDis > 10f) { // 两个手指并拢在一起的时候像素大于10
                        // Below 10 px nothing is recorded and the zoom branch of ACTION_MOVE skips
                        // scaling, which avoids dividing by a start distance close to zero.
                        midPoint = mid(event);
                        //记录当前ImageView的缩放倍数
                        currentMatrix.set(iv.getImageMatrix());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) { // 拖动
                        float dx = event.getX() - startPoint.x; // 得到x轴的移动距离
                        float dy = event.getY() - startPoint.y; // 得到y轴的移动距离
                        //在没有移动之前的位置上进行移动
                        matrix.set(currentMatrix);
                        // The offset is measured from the down point and applied to the saved
                        // matrix, so it does not add up across MOVE events; a finger 30 px right
                        // of where it landed gives exactly a 30 px shift.
                        matrix.postTranslate(dx, dy);
                    } else if (mode == MODE_ZOOM) { // 缩放
                        float endDis = distance(event);// 结束距离
                        // 起始距离过小时未记录中间点，不进行缩放
                        if (endDis > 10f && startDis > 10f) { // 两个手指并拢在一起的时候像素大于10
                            // For example, fingers that start 100 px apart and spread to 150 px
                            // give a scale of 1.5 around the midpoint saved at pointer-down.
                            float scale = endDis / startDis;// 得到缩放倍数
                            matrix.set(currentMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:// 手指放开
                    // Lifting any finger returns to idle, so a finger left on the screen moves
                    // nothing until a new ACTION_DOWN starts another gesture.
                    mode = 0;
                    break;
            }
            // Runs for every event, DOWN and UP included; returning true consumes the gesture so
            // that later MOVE events keep coming to this listener.
            iv.setImageMatrix(matrix);
            return true;
        }

        /**
         * 计算两个手指间的距离
         */
        private float distance(MotionEvent event) {
            // Reads pointer indices 0 and 1, so only the first two fingers count. It is called
            // only on pointer-down or in zoom mode, when a second pointer exists.
            float dx = event.getX(1) - event.getX(0);
            float dy = event.getY(1) - event.getY(0);
            /** 使用勾股定理返回两点之间的距离 */
            return (float) Math.sqrt(dx * dx + dy * dy);
        }

        /**
         * 计算两个手指间的中间点
         */
        private PointF mid(MotionEvent event) {
            float midX = (event.getX(1) + event.getX(0)) / 2;
            float midY = (event.getY(1) + event.getY(0)) / 2;
            return new PointF(midX, midY);
        }
    }

}
