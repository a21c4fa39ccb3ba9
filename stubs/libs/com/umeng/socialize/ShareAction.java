// Stand-in for com.umeng.socialize.ShareAction (UMeng share): hands the media to the system share
// chooser and tells the listener: onStart, then onResult once the chooser is open, or onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity mActivity;
    private BaseMediaObject mMedia;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /** The chooser stands for the platform board; the first platform listed is reported. */
    public void open() {
        share(mDisplayList.length > 0 ? mDisplayList[0] : null);
    }

    public void share() {
        share(mPlatform);
    }

    private void share(SHARE_MEDIA platform) {
        if (mListener != null) {
            mListener.onStart(platform);
        }
        try {
            mActivity.startActivity(Intent.createChooser(mMedia.toShareIntent(mActivity), null));
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onError(platform, e);
            }
            return;
        }
        if (mListener != null) {
            mListener.onResult(platform);
        }
    }
}
