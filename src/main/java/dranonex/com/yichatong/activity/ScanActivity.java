/*
 * Scans a code by opening the camera on the preview surface, handing one preview frame at a time
 * to a background thread for decoding, and returning the first decoded text to the caller. Control
 * runs in a loop: surfaceCreated starts the preview and calls requestFrame, whose one-shot
 * callback posts the frame to mDecodeHandler, and decode then hops back to the UI thread. On a
 * miss it requests the next frame; on a hit it sets RESULT_OK with the extra "result" and
 * finishes. mCamera is shared across these steps, and once surfaceDestroyed nulls it, requestFrame
 * returns and the loop stops. The decode thread lives from onCreate to onDestroy.
 */
package dranonex.com.yichatong.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import dranonex.com.yichatong.R;

import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * 扫码：逐帧识别相机预览，识别到后以 result 返回
 */
public class ScanActivity extends Activity implements SurfaceHolder.Callback {
    private SurfaceView mSurfaceView;
    /**
     * Set in surfaceCreated and nulled in surfaceDestroyed; requestFrame checks it so that a
     * decode finishing after the surface is gone ends the loop instead of touching a released
     * camera.
     */
    private Camera mCamera;
    private HandlerThread mDecodeThread;
    /**
     * Bound to the decode thread's looper, so ZXing work never runs on the UI thread.
     */
    private Handler mDecodeHandler;
    /**
     * Reused for every frame and touched only from decode, which runs on the decode thread, so no
     * two decodes overlap on it.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        YCAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        mSurfaceView = (SurfaceView) findViewById(R.id.scan_preview);
        mSurfaceView.getHolder().addCallback(this);
        findViewById(R.id.scan_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Limiting the formats to these five keeps the reader from trying every other format on
        // each frame.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
        // Started before any frame can be requested, because the surface callback is added just
        // above and needs mDecodeHandler ready.
        mDecodeThread = new HandlerThread("decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Failures to open or configure the camera arrive as RuntimeException, and
            // setPreviewDisplay can throw IOException; both show the toast, and no frame is
            // requested.
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is preferred, then auto; if neither is listed, or the list
            // is null, the camera's default mode is kept.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            mCamera.setParameters(parameters);
            // Rotates only what is shown on screen; the bytes delivered to onPreviewFrame keep the
            // sensor orientation, and decode reads them unrotated.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
            requestFrame();
        } catch (RuntimeException | IOException e) {
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // The callback is cleared before release so that no pending frame is delivered to a
            // released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void requestFrame() {
        if (mCamera == null) {
            return;
        }
        // A one-shot callback delivers just the next frame, so at most one frame is in flight and
        // scanning runs at decode speed rather than preview speed.
        mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // The size is read on the callback thread and captured, so decode never has to
                // touch the camera.
                final Camera.Size size = camera.getParameters().getPreviewSize();
                mDecodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        decode(data, size.width, size.height);
                    }
                });
            }
        });
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        if (data != null) {
            try {
                // The crop covers the whole frame; for a 1280x720 preview it reads the first
                // 921600 bytes, which is the Y plane of the default NV21 format.
                result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
            } catch (ReaderException | IllegalArgumentException e) {
                // 本帧未识别到
            } finally {
                // Runs whether or not the decode succeeded, so no state from one frame carries
                // into the next.
                mReader.reset();
            }
        }
        final String text = result == null ? null : result.getText();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A miss keeps the loop going; requestFrame is a no-op if the surface has already
                // been destroyed.
                if (text == null) {
                    requestFrame();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", text);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the decode looper; any decode runnables still queued are dropped.
        mDecodeThread.quit();
    }
}
