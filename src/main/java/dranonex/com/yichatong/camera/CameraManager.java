/*
 * Wraps one android.hardware.Camera for a portrait preview and a still shot, and reports results
 * as Message codes sent to the Handler given at construction. The expected order is openCamera
 * with a surface holder, setPreviewSize, initPreView, then requestFocuse per shot and closeCamera
 * at the end; mCamera is the state most steps check or use. A shot runs autofocus, then
 * takePicture, then savePicture, which writes the JPEG bytes on a new thread under strDir and
 * posts the file path or a failure code.
 */
package dranonex.com.yichatong.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 相机管理（竖屏拍照）。拍照结果通过 Handler 通知：
 * 5 = 照片已保存（obj 为路径），0 = 拍照失败，3 = 错误提示（obj 为文字），6 = 没有存储权限
 */
public class CameraManager {
    public static String strDir = Environment.getExternalStorageDirectory().getPath() + "/yctCra/yctCra_camera";
    private final Handler mHandler;
    private Camera mCamera;
    /**
     * Both are 0 until setPreviewSize is called; closestSize returns null while either is 0, so
     * initPreView then keeps the camera's current preview size.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;

    public CameraManager(Context context, Handler handler) {
        mHandler = handler;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        if (mCamera == null) {
            // Opened only when none is held, so a second openCamera call reuses the same camera
            // and just rebinds the surface; Camera.open() throws RuntimeException when it cannot
            // connect to the camera.
            mCamera = Camera.open();
        }
        mCamera.setPreviewDisplay(holder);
    }

    public boolean isSupportFlash(String flashMode) {
        if (mCamera == null) {
            return false;
        }
        List<String> modes = mCamera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(flashMode);
    }

    public String getDefaultFlashMode() {
        return mCamera == null ? null : mCamera.getParameters().getFlashMode();
    }

    public void setCameraFlashMode(String flashMode) {
        // Does nothing for a null or unsupported mode, so asking for FLASH_MODE_ON on a device
        // without flash leaves the shot unlit instead of throwing.
        if (flashMode != null && isSupportFlash(flashMode)) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(flashMode);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * 宽为长边
     */
    public void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public void initPreView() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // The preview takes the size whose shape best matches the surface, while the picture takes
        // the largest area regardless of shape, so the saved photo can have a different aspect
        // ratio from the preview.
        Camera.Size preview = closestSize(parameters.getSupportedPreviewSizes());
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
        }
        Camera.Size picture = largestSize(parameters.getSupportedPictureSizes());
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // setRotation affects only the saved JPEG and setDisplayOrientation affects only the
        // on-screen preview, so both are set to 90 for portrait.
        parameters.setRotation(90);
        mCamera.setParameters(parameters);
        mCamera.setDisplayOrientation(90);
        mCamera.startPreview();
    }

    public void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 先对焦再拍照
     */
    public void requestFocuse() {
        if (mCamera == null) {
            mHandler.obtainMessage(3, "相机未打开").sendToTarget();
            return;
        }
        try {
            // takePicture runs whether or not focus succeeded, so an unfocused shot is still taken
            // rather than dropped.
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    takePicture();
                }
            });
        } catch (RuntimeException e) {
            // 定焦镜头不支持对焦，直接拍
            takePicture();
        }
    }

    private void takePicture() {
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    savePicture(data);
                }
            });
        } catch (RuntimeException e) {
            // A RuntimeException here, such as the camera having been released, is reported to the
            // Handler as code 0 instead of crashing.
            mHandler.obtainMessage(0).sendToTarget();
        }
    }

    private void savePicture(final byte[] data) {
        if (data == null || data.length == 0) {
            mHandler.obtainMessage(0).sendToTarget();
            return;
        }
        new Thread() {
            @Override
            public void run() {
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    mHandler.obtainMessage(6).sendToTarget();
                    return;
                }
                File dir = new File(strDir);
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    out.write(data);
                    mHandler.obtainMessage(5, file.getPath()).sendToTarget();
                } catch (IOException e) {
                    // A write failure becomes code 6 when the folder cannot be written and code 0
                    // otherwise.
                    mHandler.obtainMessage(dir.canWrite() ? 0 : 6).sendToTarget();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }.start();
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        if (sizes == null || mPreviewWidth == 0 || mPreviewHeight == 0) {
            return null;
        }
        // Example: a 1920x1080 surface gives ratio 1.778; among 1280x720 (1.778), 640x480 (1.333)
        // and 1920x1080 (1.778), the two 16:9 sizes tie on ratio and 1920x1080 wins because its
        // width is closest to 1920.
        float ratio = (float) mPreviewWidth / mPreviewHeight;
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null) {
                best = size;
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - ratio);
            float bestDiff = Math.abs((float) best.width / best.height - ratio);
            if (diff < bestDiff || (diff == bestDiff
                    && Math.abs(size.width - mPreviewWidth) < Math.abs(best.width - mPreviewWidth))) {
                best = size;
            }
        }
        return best;
    }

    private Camera.Size largestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Compares width*height, so 4000x3000 (12,000,000) beats 4608x2592 (11,943,936)
                // even though the latter is wider; on equal area the first listed size stays.
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }
}
