/*
 * Opens the personal info screen from the mine tab, waits for the account to load from the server,
 * and checks six of its fields in one assertion.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;


import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personal info screen shows the logged-in user's account from the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoJobTest extends JobTest {

    @Test
    public void showsTheAccount() {
        MainActivity main = mineTab("wangwu", "111111");
        main.findViewById(R.id.my_ll_per).performClick();
        final PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class,
                next(main, PersonInfoActivity.class)).setup().get();
        waitFor("the account", new Condition() {
            @Override
            public boolean met() {
                // Only the account field is polled; the assertion then reads all six fields,
                // relying on them being set together.
                return text(info, R.id.tv_account).length() > 0;
            }
        });
        // Joining the fields into one string puts every wrong field into the single failure
        // message.
        assertEquals("wangwu 王五 男 13800000003 西湖服务部 查勘员", text(info, R.id.tv_account) + " " + text(info, R.id.tv_username)
                + " " + text(info, R.id.tv_single_gender) + " " + text(info, R.id.tv_user_phone)
                + " " + text(info, R.id.et_department) + " " + text(info, R.id.et_position));
    }
}
