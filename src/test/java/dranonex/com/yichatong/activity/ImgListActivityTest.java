/*
 * Opens ImgListActivity for a loss list tid, in view or edit mode, and waits for its parts list
 * adapter. In view mode, list 101 must show only the stored photo sections and hide the edit
 * controls. In edit mode, list 102 has one photo deleted. A new photo is picked through the photo
 * popup by calling the picture library's result callback with a small file. The test waits for the
 * upload, saves, and reopens in view mode to see the stored change.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.db.DataBase;

import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** A loss list's photos are shown as stored; in edit mode a photo is removed, one added, and saved. */
@RunWith(RobolectricTestRunner.class)
public class ImgListActivityTest extends JobTest {

    /**
     * JUnit deletes the temporary folder and the photo file after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void logIn() {
        // Credentials are stored before any screen opens, so its requests carry them.
        DataBase.saveString("userTid", "1001");
        DataBase.saveString("userToken", "token1001");
    }

    @Test
    public void viewShowsTheStoredPhotos() {
        ImgListActivity activity = open("101", false);
        assertEquals(View.VISIBLE, activity.apdRvZhengFather.getVisibility());
        assertEquals(View.GONE, activity.apdRvZuoFather.getVisibility());
        assertEquals(View.VISIBLE, activity.apdRvYouFather.getVisibility());
        assertEquals(View.GONE, activity.apdRvBeiFather.getVisibility());
        // Loss list 101 has one entry in its parts list, and both edit-only rows stay hidden.
        assertEquals(1, activity.mFhRvPjqd.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.img_list_ll_xijie.getVisibility());
        assertEquals(View.GONE, activity.ail_ll.getVisibility());
    }

    @Test
    public void editReplacesAPhotoAndSaves() throws Exception {
        final ImgListActivity activity = open("102", true);
        assertEquals(View.VISIBLE, activity.ail_ll.getVisibility());
        activity.mApdIvPjZhengDel.performClick();
        // Idling lets the delete's view changes run before its icon's visibility is checked.
        idle();
        assertEquals(View.GONE, activity.mApdIvPjZhengDel.getVisibility());

        // The storage permission is granted before the tap, so the photo popup path runs without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.mApdIvPjZuo.performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bottom_photo).performClick();
        File photo = folder.newFile("right_front.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // A small non-empty file is enough to go through the upload path.
        out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        out.close();
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // The picker's screens are not driven; the callback registered with PictureConfig is
        // called directly with one picked file.
        PictureConfig.getPictureConfig().getResultCallback().onSelectSuccess(Collections.singletonList(picked));
        waitFor("the upload", new Condition() {
            @Override
            public boolean met() {
                // The new spot's delete icon turns visible once the upload has finished.
                return activity.mApdIvPjZuoDel.getVisibility() == View.VISIBLE;
            }
        });

        activity.ail_tv_save.performClick();
        waitFor("the save", new Condition() {
            @Override
            public boolean met() {
                return activity.isFinishing();
            }
        });

        // Reopening in view mode reads the saved state: the deleted section is gone and the new
        // one shows.
        ImgListActivity view = open("102", false);
        assertEquals(View.GONE, view.apdRvZhengFather.getVisibility());
        assertEquals(View.VISIBLE, view.apdRvZuoFather.getVisibility());
        assertEquals(View.GONE, view.apdRvYouFather.getVisibility());
    }

    private ImgListActivity open(String lossListTid, boolean edit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgListActivity.class)
                .putExtra("LossListTid", lossListTid).putExtra("flag", edit);
        final ImgListActivity activity = Robolectric.buildActivity(ImgListActivity.class, intent).setup().get();
        waitFor("the photos", new Condition() {
            @Override
            public boolean met() {
                // A non-null adapter marks that the photos have been loaded.
                return activity.mFhRvPjqd.getAdapter() != null;
            }
        });
        return activity;
    }

    private static void idle() {
        // Runs every task due on the main looper, so the effects of a click are in place before
        // assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
