// Stand-in for com.umeng.socialize.media.UMImage (UMeng share): an image from a resource or a
// bitmap, shared as a JPEG file from the app's cache through its FileProvider.
package com.umeng.socialize.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        QUALITY
    }

    /**
     * compressStyle is stored here but never read, and its enum offers only QUALITY. UMeng's
     * UMImage has a SCALE option as well and uses this field to choose how the image is compressed
     * before sharing.
     */
    public CompressStyle compressStyle;
    private Context mContext;
    private int mResId;
    private Bitmap mBitmap;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mContext = context;
        mBitmap = bitmap;
    }

    @Override
    public Intent toShareIntent(Context context) throws IOException {
        Bitmap bitmap = mBitmap != null ? mBitmap : BitmapFactory.decodeResource(mContext.getResources(), mResId);
        if (bitmap == null) {
            throw new IOException("no image");
        }
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
