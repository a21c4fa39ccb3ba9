/*
 * Runs the inquiry form alone against the test server. Before each test it stores credentials and
 * isNeedWorkHours and subscribes this instance to the default EventBus; it unsubscribes after. The
 * form must fill in the claim's car. A submit without a work-hour fee must show a message and stay
 * open. A submit with the fee must finish, post saveXjdSuccess and raise the server's inquiry
 * total by one. The call helper then posts JSON with OkHttp to read back the newest inquiry and
 * its detail.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.db.DataBase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** An inquiry is filled from the loss list's claim, checked, published to the server, and the inquiry list is told. */
@RunWith(RobolectricTestRunner.class)
public class FindHelpTestActivityTest extends JobTest {

    /**
     * Collects the text of each EventMsg posted while this instance is registered.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMsg msg) {
        events.add(msg.getMsg());
    }

    @Before
    public void logIn() {
        DataBase.saveString("userTid", "1001");
        DataBase.saveString("userToken", "token1001");
        // With work hours required, a missing work-hour fee blocks the first submit below.
        DataBase.saveBoolean("isNeedWorkHours", true);
        // Registration happens before the activity is built, so the saveXjdSuccess post made on
        // publishing is caught.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering stops the default bus from keeping this instance after the test.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void publishesTheInquiryAfterTheMissingWorkHourFee() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindHelpTestActivity.class)
                .putExtra("carLicense", "浙A12345").putExtra("reportNum", "RP20240301001");
        final FindHelpTestActivity activity = Robolectric.buildActivity(FindHelpTestActivity.class, intent).setup().get();
        waitFor("the car of the claim", new Condition() {
            @Override
            public boolean met() {
                return activity.mAsruTvHzName.getText().length() > 0;
            }
        });
        // The claim's data prefills the shop, the price and the paint count, and two of the photo
        // delete icons show while a third stays gone.
        assertEquals("杭州顺达汽修厂", activity.mAsruTvHzName.getText().toString());
        assertEquals("120000.00", activity.mAfhCeChengbaojia.getText().toString());
        assertEquals("3", activity.mAfhCePenqi.getText().toString());
        assertEquals(View.VISIBLE, activity.mApdIvPjZhengDel.getVisibility());
        assertEquals(View.VISIBLE, activity.mApdIvPjYouDel.getVisibility());
        assertEquals(View.GONE, activity.mApdIvPjZuoDel.getVisibility());
        // The server's total is read before publishing, so an increase of exactly one can be
        // checked.
        int before = askCount();

        activity.mEtFh.setText("前保险杠、左前大灯");
        activity.mFhSure.performClick();
        // Idling lets anything the click posted run before the check message is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.tvCheckMsg.getVisibility());
        assertEquals("请输入工时费", activity.tvCheckMsg.getText().toString());
        assertFalse(activity.isFinishing());

        activity.afh_ce_workHourAmount.setText("300");
        activity.mFhSure.performClick();
        waitFor("the inquiry to be published", new Condition() {
            @Override
            public boolean met() {
                return activity.isFinishing();
            }
        });
        assertTrue(events.contains("saveXjdSuccess"));
        assertEquals(before + 1, askCount());

        // Only the first row of a 10-row page is read, since the newest inquiry is expected at
        // index 0.
        JsonObject row = call(AppConfig.GetHelpMeSearchList, "\"pageIndex\":1,\"pageSize\":10").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("RP20240301001", row.get("reportNum").getAsString());
        assertEquals("LossDetail", row.get("jumpCode").getAsString());
        JsonObject detail = call(AppConfig.GetHelpMeSearchDetail, "\"helpMeSearchTid\":\"" + row.get("helpMeSearchTid").getAsString() + "\"")
                .getAsJsonObject("result");
        assertEquals("浙A12345", detail.get("carLicense").getAsString());
        assertEquals("前保险杠、左前大灯", detail.get("partsMessage").getAsString());
        assertEquals("13900000001", detail.get("repairUserName").getAsString());
        // The published detail holds two damage locations, and the second has the remark 左后.
        assertEquals(2, detail.getAsJsonArray("damageLocation").size());
        assertEquals("左后", detail.getAsJsonArray("damageLocation").get(1).getAsJsonObject().get("locationRemark").getAsString());
    }

    /**
     * A page size of 100 is asked for, but only the total field is read.
     */
    private static int askCount() throws Exception {
        return call(AppConfig.GetHelpMeSearchList, "\"pageIndex\":1,\"pageSize\":100").get("total").getAsInt();
    }

    /**
     * fields is spliced into the body after the fixed credentials, so it must be comma-separated
     * JSON pairs without braces; "\"pageIndex\":1,\"pageSize\":10" gives
     * {..."app":"Android","pageIndex":1,"pageSize":10}.
     */
    private static JsonObject call(String url, String fields) throws Exception {
        String body = "{\"userTid\":\"1001\",\"userToken\":\"token1001\",\"app\":\"Android\"," + fields + "}";
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
        // The call runs synchronously on the test thread, and the whole response body is parsed as
        // one JSON object.
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }
}
