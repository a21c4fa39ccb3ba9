/*
 * Seeds eight login keys through DataBase, calls clearUesrInfo on the application instance, and
 * checks that auto-login is off, that six credential and token keys read back empty, and that the
 * username is kept.
 */
package dranonex.com.yichatong.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import dranonex.com.yichatong.db.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void clearUesrInfoWipesTheLogin() {
        // The application's own instance must equal Robolectric's application, so DataBase writes
        // and reads go to the same app.
        assertEquals(MyApplication.getApplication(), RuntimeEnvironment.getApplication());
        DataBase.saveBoolean("isAutoLogin", true);
        DataBase.saveString("username", "dsy01");
        DataBase.saveString("pwd", "123456");
        DataBase.saveString("userTid", "42");
        DataBase.saveString("userToken", "ut");
        DataBase.saveString("token", "jwt");
        DataBase.saveString("nimAccid", "acc");
        DataBase.saveString("nimToken", "nt");

        MyApplication.getApplication().clearUesrInfo();

        assertFalse(DataBase.getBoolean("isAutoLogin"));
        // Passing each key as the message names the one that was not cleared.
        for (String key : new String[]{"pwd", "userTid", "userToken", "token", "nimAccid", "nimToken"}) {
            assertEquals(key, "", DataBase.getString(key));
        }
        assertEquals("dsy01", DataBase.getString("username"));
    }
}
