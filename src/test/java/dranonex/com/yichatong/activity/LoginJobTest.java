/*
 * Exercises LoginActivity's three ways in: typed credentials, checked on the screen before any
 * request and by the server after it; the remember checkbox, which logs in again on later starts;
 * and a send extra that logs in without a password. Results are read from toasts, from the
 * MainActivity intent and from the values stored in DataBase, which later starts read back.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.db.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in by hand (with the mistakes the screen and the server catch), remembered, and handed off. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTest {

    @Test
    public void manualLoginChecksFieldsAndShowsTheServersMessage() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty the username is checked first, so only its toast shows; the
        // password check follows once a name is typed.
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, "zhangsan", "");
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, "zhangsan", "000000");
        login.findViewById(R.id.login_btn_login).performClick();
        // The wrong-password message comes from the server, so it is polled; afterwards the screen
        // stays open and userTid is still empty.
        waitFor("the server's message", new Condition() {
            @Override
            public boolean met() {
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(login.isFinishing());
        assertEquals("", DataBase.getString("userTid"));

        type(login, "zhangsan", "123456");
        login.findViewById(R.id.login_btn_login).performClick();
        // A correct login passes main_tz 0 and finishes the screen; the stored userTid 1001 and
        // isAutoLogin false show the checkbox was off.
        assertEquals(0, next(login, MainActivity.class).getIntExtra("main_tz", -1));
        assertTrue(login.isFinishing());
        assertEquals("1001", DataBase.getString("userTid"));
        assertFalse(DataBase.getBoolean("isAutoLogin"));
    }

    @Test
    public void rememberedLoginLogsInAgainOnEachStart() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "lisi", "654321");
        ((CheckBox) login.findViewById(R.id.login_cb_save)).setChecked(true);
        login.findViewById(R.id.login_btn_login).performClick();
        next(login, MainActivity.class);

        // Clearing userTid before each start proves the stored id comes from a fresh automatic
        // login; two rounds show it happens on every start.
        for (int start = 0; start < 2; start++) {
            DataBase.saveString("userTid", "");
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertTrue(((CheckBox) again.findViewById(R.id.login_cb_save)).isChecked());
            next(again, MainActivity.class);
            assertEquals("1002", DataBase.getString("userTid"));
            // lossScheme 6 is stored with the user on each automatic login.
            assertEquals("6", DataBase.getString("lossScheme"));
        }
    }

    @Test
    public void handOffLogsInTheNamedUserWithoutPassword() {
        Intent handOff = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("send", "wangwu,ecap,zb001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, handOff).setup().get();
        next(login, MainActivity.class);
        assertEquals("1003", DataBase.getString("userTid"));
        assertEquals("ChinaLife", DataBase.getString("appClassifyCode"));
    }

    /** Types both fields; the idle lets ButterKnife take the next click. */
    private static void type(LoginActivity login, String username, String pwd) {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.login_et_username)).setText(username);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(pwd);
    }
}
