/*
 * Follows a loss list from the loss lists screen to its editor and then to the inspection photo
 * screen. It checks the LossListTid passed along, one row per part, each with two nested photo
 * lists, and the preview a received photo opens. The parts load asynchronously, so the test polls
 * for the adapter before reading rows.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The inspection photos (验件照片) of zhangsan's list DS20240301101, opened from its editor: one row per part
 * with the photos sent by the supplier and received at the shop; a part not yet inspected has none; a received
 * photo opens large.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionPhotosJobTest extends JobTest {

    @Test
    public void showsEachPartsSentAndReceivedPhotos() {
        EvaluateAllListActivity lists = lossLists(login("zhangsan", "123456"));
        // Row 1 is expected to be the list with tid 101, as the extra checked below confirms.
        tapLossList(lists, 1);
        JudgeBjActivity edit = Robolectric.buildActivity(JudgeBjActivity.class, next(lists, JudgeBjActivity.class)).setup().get();
        edit.findViewById(R.id.judge_info_ll_yanhuo).performClick();
        Intent intent = next(edit, YanjPhotoActivity.class);
        assertEquals("101", intent.getStringExtra("LossListTid"));

        YanjPhotoActivity photos = Robolectric.buildActivity(YanjPhotoActivity.class, intent).setup().get();
        final RecyclerView parts = photos.findViewById(R.id.yanjian_rv);
        // Polls until the screen has attached an adapter, since the assertions below read it
        // directly.
        waitFor("the parts", new Condition() {
            @Override
            public boolean met() {
                return parts.getAdapter() != null;
            }
        });
        // The no-data view stays hidden because three parts came back.
        assertEquals(View.GONE, photos.findViewById(R.id.search_ll_nodata).getVisibility());
        assertEquals(3, parts.getAdapter().getItemCount());
        View bumper = row(parts, 0);
        assertEquals("前保险杠皮", ((TextView) bumper.findViewById(R.id.yanjian_tv_pname)).getText().toString());
        assertEquals("OE号：5GD807221", ((TextView) bumper.findViewById(R.id.yanjian_tv_oe)).getText().toString());
        assertEquals(1, ((RecyclerView) bumper.findViewById(R.id.yanjian_rv_fahuo)).getAdapter().getItemCount());
        RecyclerView received = bumper.findViewById(R.id.yanjian_rv_shouhuo);
        assertEquals(1, received.getAdapter().getItemCount());
        // The second part, not yet inspected, has empty sent and received lists rather than
        // missing ones.
        View lamp = row(parts, 1);
        assertEquals(0, ((RecyclerView) lamp.findViewById(R.id.yanjian_rv_fahuo)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) lamp.findViewById(R.id.yanjian_rv_shouhuo)).getAdapter().getItemCount());

        // Tapping a received photo starts the picture library's preview with the photo list as a
        // Serializable extra; only the path's ending is compared.
        row(received, 0).performClick();
        @SuppressWarnings("unchecked")
        List<LocalMedia> large = (List<LocalMedia>) next(photos, PicturePreviewActivity.class).getSerializableExtra("previewList");
        assertTrue(large.get(0).getPath().endsWith("/img/ins7001g.png"));
    }
}
