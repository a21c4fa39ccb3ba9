/*
 * Runs the photo-strip camera screen on the shooting camera shadow from JobTest. The @Before step
 * grants the camera permission and mounts external storage before any screen is built. The test
 * opens the screen with an output folder and makes the preview surface ready. It checks that
 * confirming with no photo only toasts, then shoots three photos, deletes one from the strip and
 * confirms. The result must carry two paths, each to a file as long as the shadow's scene bytes.
 */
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
 * The camera screens on Robolectric's camera, one that focuses at once and whose shutter gives a real photo
 * (JobTest.ShadowShootingCamera).
 * CropActivity is followed from the licence tile in NewOutRepairJobTest.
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
        // The preview surface is made ready before the shutter is pressed.
        surfaceReady((SurfaceView) camera.findViewById(R.id.camera_preview_new));
        camera.findViewById(R.id.oc_tv_new_confirm).performClick();
        waitForToast("请拍照呦");

        final RecyclerView strip = camera.findViewById(R.id.amc_rv_hs_new);
        for (int i = 1; i <= 3; i++) {
            camera.findViewById(R.id.camera_shutter_new).performClick();
            // A final copy of the loop counter, so the anonymous Condition can read it.
            final int shots = i;
            waitFor("photo " + i, new Condition() {
                @Override
                public boolean met() {
                    // Waits for the new item and also for the shutter to be clickable again, so
                    // the next press is not made before the screen accepts it.
                    return strip.getAdapter().getItemCount() == shots && camera.findViewById(R.id.camera_shutter_new).isClickable();
                }
            });
        }
        // one photo dropped from the strip
        waitFor("the strip's rows", new Condition() {
            @Override
            public boolean met() {
                // Children exist only after layout; waiting for three child views makes
                // getChildAt(1) a real row.
                return strip.getChildCount() == 3;
            }
        });
        strip.getChildAt(1).findViewById(R.id.mycamera_item_delete).performClick();
        // Deleting the middle photo leaves 2 of the 3.
        assertEquals(2, strip.getAdapter().getItemCount());

        camera.findViewById(R.id.oc_tv_new_confirm).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        List<String> paths = shadowOf(camera).getResultIntent().getStringArrayListExtra("listPath");
        assertEquals(2, paths.size());
        for (String path : paths) {
            // Each file's length equals the scene the shadow camera returns, so every path names a
            // photo written at full size.
            assertEquals(ShadowShootingCamera.sScene.length, new File(path).length());
        }
    }
}
