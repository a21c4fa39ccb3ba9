/*
 * Turns a received broadcast into a screen launch. It parses the JSON in
 * JPushInterface.EXTRA_EXTRA, takes its LossListTid and starts ReceiverLossActivity with that id.
 */
package dranonex.com.yichatong.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dranonex.com.yichatong.activity.ReceiverLossActivity;
import dranonex.com.yichatong.utils.LogUtil;

import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：用户点开定损单通知后，进入过渡页面
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extra or a missing LossListTid key throws here, and the catch below only
            // logs it.
            JSONObject extra = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            Intent mIntent = new Intent(context, ReceiverLossActivity.class);
            mIntent.putExtra("LossListTid", extra.getString("LossListTid"));
            // Needed because the receiver's context is not an Activity, and starting one from it
            // requires a new task.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            LogUtil.e("JPushReceiver", "通知中没有定损单：" + e.getMessage());
        }
    }
}
