package dranonex.com.yichatong.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.FindHelpWxActivity;
import dranonex.com.yichatong.camera.licensecamera.CropActivity;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Job 31: the camera screens on Robolectric's camera, one that focuses at once and whose shutter gives a real photo
 * (JobTest.ShadowShootingCamera).
 * ACameraActivity, BCameraActivity and ECameraActivity have no caller in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobTest.ShadowShootingCamera.class)
public class CameraScreensJobTest extends JobTest {

    @Before
    public void cameraReady() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void shootsAStripOfPhotosAndReturnsTheirPaths() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCameraNewActivity.class)
                .putExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(new File(CameraManager2.strDir)));
        final MyCameraNewActivity camera = Robolectric.buildActivity(MyCameraNewActivity.class, intent).setup().get();
        surfaceReady((SurfaceView) camera.findViewById(R.id.camera_preview_new));
        camera.findViewById(R.id.oc_tv_new_confirm).performClick();
        waitForToast("请拍照呦");

        final RecyclerView strip = camera.findViewById(R.id.amc_rv_hs_new);
        for (int i = 1; i <= 3; i++) {
            camera.findViewById(R.id.camera_shutter_new).performClick();
            final int shots = i;
            waitFor("photo " + i, new Condition() {
                @Override
                public boolean met() {
                    return strip.getAdapter().getItemCount() == shots && camera.findViewById(R.id.camera_shutter_new).isClickable();
                }
            });
        }
        // one photo dropped from the strip
        waitFor("the strip's rows", new Condition() {
            @Override
            public boolean met() {
                return strip.getChildCount() == 3;
            }
        });
        strip.getChildAt(1).findViewById(R.id.mycamera_item_delete).performClick();
        assertEquals(2, strip.getAdapter().getItemCount());

        camera.findViewById(R.id.oc_tv_new_confirm).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        List<String> paths = shadowOf(camera).getResultIntent().getStringArrayListExtra("listPath");
        assertEquals(2, paths.size());
        for (String path : paths) {
            assertEquals(ShadowShootingCamera.sScene.length, new File(path).length());
        }
    }

    @Test
    public void cropsTheLicencePhotoToTheFrame() {
        FindHelpWxActivity form = Robolectric.buildActivity(FindHelpWxActivity.class).setup().get();
        shadowOf(form).setCurrentFocus(form.findViewById(R.id.afh_ce_bah));
        form.findViewById(R.id.afh_iv_xingshizheng).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bottom_camera).performClick();
        Intent toCrop = shadowOf(form).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), toCrop.getComponent().getClassName());
        final CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop).setup().get();
        surfaceReady((SurfaceView) crop.findViewById(R.id.crop_preview));

        final File shots = new File(CameraManager2.strDir);
        int kept = shots.exists() ? shots.list().length : 0;
        crop.findViewById(R.id.crop_shutter).performClick();
        waitFor("the cropped licence", new Condition() {
            @Override
            public boolean met() {
                return crop.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String path = shadowOf(crop).getResultIntent().getStringExtra("IMAGE_PATH");
        assertEquals(toCrop.getStringExtra("IMAGE_PATH"), path);
        assertTrue(new File(path).length() > 0);
        // the full shot was only a step: the camera's folder keeps no more than before
        assertEquals(kept, shots.list().length);
    }
}
