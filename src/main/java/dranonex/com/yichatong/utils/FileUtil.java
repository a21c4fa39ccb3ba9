/*
 * File helpers for image upload. They read a whole file into memory, turn a path into an existing
 * regular file, and make a timestamped, randomized image name. The read and the path lookup return
 * null instead of throwing when they fail.
 */
package dranonex.com.yichatong.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 上传图片用的文件工具
 */
public class FileUtil {

    /**
     * 读出文件全部字节，读不到返回null
     */
    public static byte[] getByteFromPath(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks and writes only the n bytes read each time, since the last read
            // usually fills just part of the buffer.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // FileNotFoundException is an IOException, so a missing file also returns null.
            return null;
        } finally {
            // in is still null if opening failed, so close runs only on a stream that was actually
            // opened.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 路径对应的文件，不存在或不是文件时返回null
     */
    public static File getFileFromPath(Context context, String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // isFile is false for both missing paths and directories.
        return file.isFile() ? file : null;
    }

    /**
     * 新图片名，如 IMG_20240101120000123_4821.jpg
     */
    public static String newImageName() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        // 1000 + nextInt(9000) gives a number from 1000 to 9999, so the suffix always has four
        // digits.
        return "IMG_" + time + "_" + (1000 + new Random().nextInt(9000)) + ".jpg";
    }
}
