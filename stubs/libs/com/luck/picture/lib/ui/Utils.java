// Stand-in for com.luck.picture.lib.ui.Utils (bitmap helpers of the PictureSelector v1 copy the app
// used): JPEG compression, a centred watermark image and multi-line text at the top left.
package com.luck.picture.lib.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;

public class Utils {

    /** Re-encodes as JPEG, lowering the quality in steps of 10 until it is at most 100 KB. */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > 100 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        if (watermark != null) {
            canvas.drawBitmap(watermark, (src.getWidth() - watermark.getWidth()) / 2f,
                    (src.getHeight() - watermark.getHeight()) / 2f, null);
        }
        return result;
    }

    /** Draws text (lines split at '\n') of size sp and color, paddings in dp from the top left. */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size, int color,
                                           int paddingLeft, int paddingTop) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size * context.getResources().getDisplayMetrics().scaledDensity);
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float y = paddingTop * density - metrics.ascent;
        for (String line : text.split("\n")) {
            canvas.drawText(line, paddingLeft * density, y, paint);
            y += lineHeight;
        }
        return result;
    }
}
