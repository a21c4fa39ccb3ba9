/*
 * Starts on the home tab and shares by two routes. For SMS, the input dialog's confirm button
 * rejects an empty field with a toast and rejects a ten-digit number with another toast, leaving
 * the dialog open. An eleven-digit number closes the dialog and a toast confirms the message was
 * sent. For WeChat, reached through the Share home icon, a chooser intent is started that wraps a
 * send intent whose text ends in the share page URL.
 */
package dranonex.com.yichatong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Share 买个件 from the home tab: by SMS to a checked phone number, or by WeChat through the share panel. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest extends JobTest {

    @Test
    public void sharesBySmsToAnElevenDigitPhoneAndByWeChat() {
        MainActivity main = login("zhangsan", "123456");
        main.findViewById(R.id.fmp_share_mgj).performClick();
        tapInDialog("短信分享网址");
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("将发送短信下载买个件", ((TextView) input.findViewById(R.id.input_tv_message)).getText().toString());
        EditText phone = input.findViewById(R.id.inputNum);
        View confirm = input.findViewById(R.id.input_tv_confirm);
        confirm.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // The padded value holds only ten digits, so it must fail the phone check and the dialog
        // must stay showing.
        phone.setText(" 1390000123 ");
        confirm.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        // Eleven digits pass, so the dialog closes before the send-confirmation toast appears.
        phone.setText("13900001234");
        confirm.performClick();
        assertFalse(input.isShowing());
        waitForToast("短信已发送，请注意查收");

        // WeChat, from the Share icon: the panel offers the share page
        tapHomeIcon(main, "分享");
        tapInDialog("微信分享网址");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // EXTRA_INTENT of the chooser holds the inner send intent that carries the shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConfig.BASE_URL2 + "/web_share/index.html"));
        waitForToast("分享成功啦");
    }
}
