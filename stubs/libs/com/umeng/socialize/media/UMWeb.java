// Stand-in for com.umeng.socialize.media.UMWeb (UMeng share): a web link.
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        mUrl = url;
    }

    @Override
    public Intent toShareIntent(Context context) {
        return textIntent();
    }
}
