package dranonex.com.yichatong.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;

/**
 * CameraManager whose shot can use the flash.
 */
public class CameraManager2 extends CameraManager {

    public CameraManager2(Context context, Handler handler) {
        super(context, handler);
    }

    /**
     * flash 为 true 时打开闪光灯拍照
     */
    public void requestFocuse(boolean flash) {
        setCameraFlashMode(flash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
        requestFocuse();
    }
}
