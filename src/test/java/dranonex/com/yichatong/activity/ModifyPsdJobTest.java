/*
 * Drives ModifyPsdActivity from the Mine tab. The screen's own checks answer at once through
 * toasts, which save() reads right after the tap. A wrong old password passes those checks and is
 * refused by the server later, so the test polls for that toast. A successful change clears the
 * stored user id, opens the login screen, and from then on only the new password logs in.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.db.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change the password (with the mistakes the screen and server catch), then log in with the new one only. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPsdJobTest extends JobTest {

    @Test
    public void changesThePasswordAndLogsOut() {
        MainActivity main = mineTab("zhangsan", "123456");
        tapMineTool(main, "修改密码");
        final ModifyPsdActivity modify = Robolectric.buildActivity(ModifyPsdActivity.class,
                next(main, ModifyPsdActivity.class)).setup().get();
        // The checks run in field order: old password, new password, confirmation, then whether
        // the two new entries match.
        assertEquals("请输入原密码", save(modify, "", "", ""));
        assertEquals("请输入新密码", save(modify, "123456", "", ""));
        assertEquals("请确认密码", save(modify, "123456", "abc123", ""));
        assertEquals("输入密码不一致", save(modify, "123456", "abc123", "abc124"));
        // A wrong old password gets past the screen's checks, and the refusal toast arrives later,
        // so the test polls for it.
        save(modify, "000000", "abc123", "abc123");
        waitFor("the server's message", new Condition() {
            @Override
            public boolean met() {
                return "原密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(modify.isFinishing());

        // A new password padded with spaces is accepted against its unpadded confirmation, and the
        // later login with the unpadded form succeeds.
        save(modify, "123456", " abc123 ", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(modify, LoginActivity.class)).setup().get();
        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        // The stored user id is cleared to empty and isFirst is set true.
        assertEquals("", DataBase.getString("userTid"));
        assertTrue(DataBase.getBoolean("isFirst"));

        type(login, "zhangsan", "123456");
        waitFor("the old password refused", new Condition() {
            @Override
            public boolean met() {
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        type(login, "zhangsan", "abc123");
        next(login, MainActivity.class);
        assertEquals("1001", DataBase.getString("userTid"));
    }

    /** Fills the three fields, taps 保存 and returns the toast shown at once. */
    private static String save(ModifyPsdActivity modify, String old, String neu, String confirm) {
        // Resetting first makes the return value come only from this tap, or null if the tap shows
        // no toast.
        ShadowToast.reset();
        ((EditText) modify.findViewById(R.id.modify_et_old_psd)).setText(old);
        ((EditText) modify.findViewById(R.id.modify_et_new_psd)).setText(neu);
        ((EditText) modify.findViewById(R.id.modify_et_new_psd_confirm)).setText(confirm);
        // The save action is the title bar's right-hand item.
        modify.findViewById(R.id.right_title).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(LoginActivity login, String username, String pwd) {
        // The looper is drained so the login screen's start-up work is done before the fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.login_et_username)).setText(username);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(pwd);
        login.findViewById(R.id.login_btn_login).performClick();
    }
}
