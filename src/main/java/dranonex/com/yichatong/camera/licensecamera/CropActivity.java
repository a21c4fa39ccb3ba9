/*
 * Shows a camera preview under a MaskView frame, takes one photo through CameraManager2 and saves
 * only the framed part as a JPEG at the path given in the IMAGE_PATH extra. The shutter calls
 * requestFocuse(flash); the saved shot arrives in mHandler as code 5, crop runs on a worker
 * thread, and code 1 returns RESULT_OK with the same path. The surface callbacks open, size and
 * close the camera, and every failure code resets the shutter and restarts the preview. The frame
 * rectangle is in MaskView pixels and is scaled onto the photo after loadUpright has turned it
 * upright.
 */
package dranonex.com.yichatong.camera.licensecamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.camera.CameraManager2;
import dranonex.com.yichatong.utils.SDToast;

import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 带取景框的拍照：按 ratio_width:ratio_height 的框裁剪照片，保存到 IMAGE_PATH 后返回
 */
public class CropActivity extends Activity implements SurfaceHolder.Callback {
    private SurfaceView mSurfaceView;
    private MaskView mMaskView;
    private ImageButton mShutter;
    private ProgressBar mPb;
    private TextView mTvFlash;
    private CameraManager2 mCameraManager;
    /**
     * Read only when the shutter is pressed; toggling changes the label, not the camera, until the
     * next shot.
     */
    private boolean flash = false;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        YCAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        Intent intent = getIntent();
        // Serves as both the crop destination and the path returned on success; a null extra makes
        // new File(imagePath) throw inside crop, which is reported as code 0.
        imagePath = intent.getStringExtra("IMAGE_PATH");
        // Defaults give a 4:3 frame 80% of the short side wide, a translucent black mask, green
        // corners, white text and no offset.
        mMaskView = new MaskView(this, intent.getIntExtra("ratio_width", 4), intent.getIntExtra("ratio_height", 3),
                intent.getFloatExtra("percent_large", 0.8f), intent.getIntExtra("mask_color", 0x2f000000),
                intent.getIntExtra("top_offset", 0), intent.getIntExtra("rect_corner_color", 0xff00ff00),
                intent.getIntExtra("text_color", 0xffffffff), intent.getStringExtra("hint_text"));
        ((FrameLayout) findViewById(R.id.crop_fl)).addView(mMaskView);
        mSurfaceView = (SurfaceView) findViewById(R.id.crop_preview);
        mShutter = (ImageButton) findViewById(R.id.crop_shutter);
        mPb = (ProgressBar) findViewById(R.id.crop_pb);
        mTvFlash = (TextView) findViewById(R.id.crop_tv_flash);
        mSurfaceView.getHolder().addCallback(this);
        mCameraManager = new CameraManager2(this, mHandler);

        mShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until a result code arrives so a second tap cannot start another shot
                // while one is running; reset or finish is the only way back.
                mShutter.setClickable(false);
                mPb.setVisibility(View.VISIBLE);
                mCameraManager.requestFocuse(flash);
            }
        });
        mTvFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flash = !flash;
                mTvFlash.setText(flash ? "闪光灯：开" : "闪光灯：关");
            }
        });
        findViewById(R.id.crop_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCameraManager.openCamera(holder);
        } catch (RuntimeException | IOException e) {
            // A busy camera surfaces as RuntimeException from Camera.open and setPreviewDisplay
            // can throw IOException; both only show a toast and the activity stays open.
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 宽为长边
        mCameraManager.setPreviewSize(Math.max(width, height), Math.min(width, height));
        mCameraManager.initPreView();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCameraManager.closeCamera();
    }

    /**
     * Created on the main thread during field initialisation, so messages posted from the save and
     * crop worker threads are handled on the UI thread, where touching views is allowed.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5://照片已保存，按取景框裁剪
                    crop((String) msg.obj);
                    break;
                case 1://裁剪完成
                    Intent intent = new Intent();
                    intent.putExtra("IMAGE_PATH", imagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 6:
                    reset();
                    SDToast.showToast("请在设置中开启存储权限！");
                    break;
                case 3:
                    reset();
                    // Prefixing with "" turns a null obj into the text "null" rather than
                    // throwing.
                    SDToast.showToast("" + msg.obj);
                    break;
                default:
                    reset();
                    SDToast.showToast("拍照失败");
                    break;
            }
        }
    };

    private void reset() {
        mPb.setVisibility(View.GONE);
        mShutter.setClickable(true);
        // Restarts the preview, which takePicture leaves stopped, so that the next shot can be
        // taken.
        mCameraManager.initPreView();
    }

    private void crop(final String shot) {
        // The view size is read on the UI thread before the worker starts; the Rect is the live
        // object that MaskView updates in onSizeChanged.
        final Rect frame = mMaskView.getFrame();
        final int viewWidth = mMaskView.getWidth();
        final int viewHeight = mMaskView.getHeight();
        new Thread() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = loadUpright(shot);
                    // Maps view pixels to photo pixels. Example: a 1080x1920 view over a 1536x2048
                    // upright photo gives sx 1.422 and sy 1.067, so a frame left of 108 maps to
                    // 153.
                    float sx = (float) bitmap.getWidth() / viewWidth;
                    float sy = (float) bitmap.getHeight() / viewHeight;
                    // Clamping keeps the rectangle inside the bitmap, since topOffset or rounding
                    // can push the frame past an edge and createBitmap throws
                    // IllegalArgumentException for out-of-range bounds.
                    int left = Math.max(0, (int) (frame.left * sx));
                    int top = Math.max(0, (int) (frame.top * sy));
                    int right = Math.min(bitmap.getWidth(), (int) (frame.right * sx));
                    int bottom = Math.min(bitmap.getHeight(), (int) (frame.bottom * sy));
                    Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
                    File out = new File(imagePath);
                    out.getParentFile().mkdirs();
                    FileOutputStream fos = new FileOutputStream(out);
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.close();
                    // The uncropped shot is removed only after a successful write, so on failure
                    // it stays on disk.
                    new File(shot).delete();
                    mHandler.obtainMessage(1).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(0).sendToTarget();
                }
            }
        }.start();
    }

    /**
     * 读入照片（缩到长边不超过 2048），按 EXIF 方向转正；竖屏取景而照片为横向时再转 90 度
     */
    private Bitmap loadUpright(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Halves until the long side fits: a 4000x3000 photo tests 4000, then 2000, so
        // inSampleSize is 2 and the bitmap is 2000x1500. If the file cannot be read, the bounds
        // are -1, decodeFile returns null and the resulting NullPointerException reaches crop's
        // catch as code 0.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degree = 0;
        // Only the three pure rotations are handled; mirrored orientations and a missing tag leave
        // degree at 0.
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        // True when the image is still wider than tall after the EXIF turn: a 4000x3000 file
        // tagged 90 gives false == true, so it is not landscape because it becomes 3000x4000.
        boolean landscape = (degree % 180 == 0) == (bitmap.getWidth() > bitmap.getHeight());
        // A still-landscape photo under a portrait mask gets one extra quarter turn, so an
        // untagged 4000x3000 shot becomes degree 90 and 3000x4000.
        if (landscape && mMaskView.getHeight() > mMaskView.getWidth()) {
            degree += 90;
        }
        // degree can reach 360 (270 plus the extra 90), which is no turn at all, so the modulo
        // skips the copy.
        if (degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 取景框：框外为遮罩，四角描边，框下方为提示文字
     */
    static class MaskView extends View {
        private final int ratioWidth;
        private final int ratioHeight;
        private final float percentLarge;
        private final int maskColor;
        private final int topOffset;
        private final int cornerColor;
        private final int textColor;
        private final String hintText;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Stays all zeros until the first layout calls onSizeChanged; crop and onDraw both read
         * this same instance.
         */
        private final Rect mFrame = new Rect();

        MaskView(Context context, int ratioWidth, int ratioHeight, float percentLarge, int maskColor, int topOffset,
                 int cornerColor, int textColor, String hintText) {
            super(context);
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
            this.percentLarge = percentLarge;
            this.maskColor = maskColor;
            this.topOffset = topOffset;
            this.cornerColor = cornerColor;
            this.textColor = textColor;
            this.hintText = hintText;
        }

        Rect getFrame() {
            return mFrame;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // With the defaults, a 1080x1920 view gives frameWidth 864 (80% of 1080), frameHeight
            // 864*3/4 = 648, left 108 and top (1920-648)/2 = 636 plus topOffset.
            int frameWidth = (int) (Math.min(w, h) * percentLarge);
            // Integer math truncates, and a ratio_width of 0 throws ArithmeticException;
            // frameHeight is not capped, so a tall ratio can exceed the view height.
            int frameHeight = frameWidth * ratioHeight / ratioWidth;
            int left = (w - frameWidth) / 2;
            int top = (h - frameHeight) / 2 + topOffset;
            mFrame.set(left, top, left + frameWidth, top + frameHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(maskColor);
            // Four non-overlapping rectangles cover everything outside the frame, so each pixel
            // gets the translucent mask once and the frame stays clear.
            canvas.drawRect(0, 0, w, mFrame.top, mPaint);
            canvas.drawRect(0, mFrame.bottom, w, h, mPaint);
            canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
            canvas.drawRect(mFrame.right, mFrame.top, w, mFrame.bottom, mPaint);

            float density = getResources().getDisplayMetrics().density;
            // Each corner is two bars, len long and stroke thick, in dp: 20 and 4 become 60 and 12
            // pixels at density 3.
            float len = 20 * density;
            float stroke = 4 * density;
            mPaint.setColor(cornerColor);
            canvas.drawRect(mFrame.left, mFrame.top, mFrame.left + len, mFrame.top + stroke, mPaint);
            canvas.drawRect(mFrame.left, mFrame.top, mFrame.left + stroke, mFrame.top + len, mPaint);
            canvas.drawRect(mFrame.right - len, mFrame.top, mFrame.right, mFrame.top + stroke, mPaint);
            canvas.drawRect(mFrame.right - stroke, mFrame.top, mFrame.right, mFrame.top + len, mPaint);
            canvas.drawRect(mFrame.left, mFrame.bottom - stroke, mFrame.left + len, mFrame.bottom, mPaint);
            canvas.drawRect(mFrame.left, mFrame.bottom - len, mFrame.left + stroke, mFrame.bottom, mPaint);
            canvas.drawRect(mFrame.right - len, mFrame.bottom - stroke, mFrame.right, mFrame.bottom, mPaint);
            canvas.drawRect(mFrame.right - stroke, mFrame.bottom - len, mFrame.right, mFrame.bottom, mPaint);

            if (hintText != null) {
                mPaint.setColor(textColor);
                mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Centred horizontally, with the baseline 30 dp below the frame's bottom edge.
                canvas.drawText(hintText, w / 2f, mFrame.bottom + 30 * density, mPaint);
            }
        }
    }
}
