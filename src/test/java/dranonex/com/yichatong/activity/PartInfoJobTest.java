/*
 * Opens an inquiry's quotes screen directly, using the extras the inquiry tab passes, and waits
 * for the quoted part rows. Tapping the first part's name leads to the part info screen, built
 * from the intent that `next` returns, where several fields are checked. Tapping the banner sends
 * the picture's file name on to the large-image screen. The last check waits for a bitmap and
 * compares its aspect ratio, which tells the part's picture apart from a square fallback.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A part name in an inquiry's quotes opens the part's info, and its picture opens large. */
@RunWith(RobolectricTestRunner.class)
public class PartInfoJobTest extends JobTest {

    @Test
    public void showsThePartAndItsPictureLarge() {
        MainActivity main = login("zhangsan", "123456");
        // the quotes of an inquiry, opened as the 询价 tab opens them
        Intent intent = new Intent(main, XunjiaDetailBjActivity.class).putExtra("HelpMeSearchTid", "506").putExtra("flag", "");
        final XunjiaDetailBjActivity quotes = Robolectric.buildActivity(XunjiaDetailBjActivity.class, intent).setup().get();
        // A one-element array lets the anonymous Condition hand the found list back out, because
        // it can only capture effectively final locals.
        final RecyclerView[] parts = new RecyclerView[1];
        waitFor("the quoted parts", new Condition() {
            @Override
            public boolean met() {
                // The list is looked up again on each poll, since it may not exist until the
                // quotes load.
                parts[0] = quotes.findViewById(R.id.fragment_xj_detail_bj_rv);
                return parts[0] != null && parts[0].getChildCount() > 0;
            }
        });
        TextView name = parts[0].getChildAt(0).findViewById(R.id.ixj_detail_tv_pname);
        assertEquals("后保险杠皮", name.getText().toString());
        name.performClick();

        final PjDetailActivity part = Robolectric.buildActivity(PjDetailActivity.class, next(quotes, PjDetailActivity.class)).setup().get();
        // The part screen fills its fields after a request, so the test polls on the name before
        // reading the rest.
        waitFor("the part's info", new Condition() {
            @Override
            public boolean met() {
                return "后保险杠皮".equals(text(part, R.id.pj_detail_tv_pname));
            }
        });
        assertEquals("52159-06993", text(part, R.id.pj_detail_tv_oe));
        assertEquals("暂无", text(part, R.id.pj_detail_tv_remark));
        assertEquals("¥2300.00", text(part, R.id.pj_detail_tv_4s));
        assertEquals("7", text(part, R.id.pj_detail_tv_zhuangche));
        assertEquals("2", text(part, R.id.pj_detail_tv_th));

        part.findViewById(R.id.pj_detail_banner).performClick();
        Intent large = next(part, ProDetailImgLargeActivity.class);
        // Only the end of the file name is checked, so the test does not depend on the base
        // address put in front of it.
        assertTrue(large.getStringExtra("filename").endsWith("/img/part306.png"));
        ProDetailImgLargeActivity image = Robolectric.buildActivity(ProDetailImgLargeActivity.class, large).setup().get();
        final ImageView photo = image.findViewById(R.id.large_photo);
        waitFor("the picture", new Condition() {
            @Override
            public boolean met() {
                // Until loading finishes the drawable is not a BitmapDrawable, and the cast below
                // needs one.
                return photo.getDrawable() instanceof BitmapDrawable;
            }
        });
        // the part's 4:3 picture, not the square error icon
        Bitmap bitmap = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // width × 3 equals height × 4 only for a 4:3 image: 400 × 300 gives 1200 on both sides,
        // while a 100 × 100 square gives 300 against 400 and fails.
        assertEquals(bitmap.getWidth() * 3, bitmap.getHeight() * 4);
    }
}
