// Stand-in for com.umeng.socialize.media.BaseMediaObject (UMeng share): what is shared, as the
// system share intent that carries it.
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public abstract class BaseMediaObject {
    protected String mUrl;
    protected String mTitle;
    protected String mDescription;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /** The system share sheet shows no thumbnail. */
    public void setThumb(UMImage thumb) {
    }

    public abstract Intent toShareIntent(Context context) throws IOException;

    /** A text share: title, description and link, one to a line. */
    protected Intent textIntent() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{mTitle, mDescription, mUrl}) {
            if (part != null && part.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }
}
