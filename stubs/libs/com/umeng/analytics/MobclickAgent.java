// Stand-in for com.umeng.analytics.MobclickAgent (UMeng analytics): page statistics are not sent
// anywhere, so the page calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
