// Stand-in for com.umeng.socialize.UMShareAPI (UMeng share): the stand-in's shares go through the
// system share chooser and return nothing to the activity, so there is nothing to receive or free.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
