// Stand-in for com.umeng.socialize.media.UMMin (UMeng share): a WeChat mini-program card. Outside
// WeChat it goes out as its fallback web link; the page path and program name only WeChat reads.
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        mUrl = url;
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }

    @Override
    public Intent toShareIntent(Context context) {
        return textIntent();
    }
}
