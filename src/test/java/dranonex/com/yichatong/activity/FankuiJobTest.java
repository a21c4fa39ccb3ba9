/*
 * Sends feedback from the mine tab's 意见反馈 tool. The phone field must be prefilled, and an empty
 * submit must only show a toast. The counter must show characters typed out of 200. A real submit
 * must finish the screen with a thank-you toast.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the mine tab, with the empty-content check. */
@RunWith(RobolectricTestRunner.class)
public class FankuiJobTest extends JobTest {

    @Test
    public void sendsFeedback() {
        MainActivity main = mineTab("zhangsan", "123456");
        tapMineTool(main, "意见反馈");
        final FankuiActivity fankui = Robolectric.buildActivity(FankuiActivity.class,
                next(main, FankuiActivity.class)).setup().get();
        assertEquals("13800000001", ((EditText) fankui.findViewById(R.id.fankui_et_phone)).getText().toString());

        fankui.findViewById(R.id.fankui_tv_submit).performClick();
        // The empty-content check answers at once, so the toast is read right after the click.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Idling lets anything the first click posted run before the content is typed.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) fankui.findViewById(R.id.fankui_et_content)).setText("询价列表希望能按车牌搜索");
        // The text has 12 characters, so the counter reads 12/200.
        assertEquals("12/200", ((TextView) fankui.findViewById(R.id.fankui_tv_count)).getText().toString());
        fankui.findViewById(R.id.fankui_tv_submit).performClick();
        waitFor("the reply", new Condition() {
            @Override
            public boolean met() {
                return fankui.isFinishing();
            }
        });
        // The thank-you toast is read only after the screen has finished.
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
