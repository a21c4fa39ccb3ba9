/*
 * Measures a directory tree in bytes and formats the total with a B, K, M or G suffix. It also
 * deletes the contents of the app's internal and external cache directories. getCacheSize feeds
 * the recursive getFolderSize into getFormatSize. cleanInternalCache runs deleteFilesByDirectory
 * on each cache directory.
 */
package dranonex.com.yichatong.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    /**
     * 目录大小，如 "0.0B"、"12.50K"、"3.20M"
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * 清除应用缓存目录（内部与外部）中的文件
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
        deleteFilesByDirectory(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file or an unreadable path, so that path counts
            // as its own length. A missing path gives 0.
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the raw double is printed, e.g. 0 gives "0.0B" and 500 gives
            // "500.0B".
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // e.g. 12800 bytes is 12.5 KB, printed as "12.50K".
            return scale(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "M";
        }
        return scale(gigaByte) + "G";
    }

    private static String scale(double value) {
        // Building the BigDecimal from Double.toString keeps the short decimal form, so 2.675
        // rounds half-up to 2.68. BigDecimal(double) would carry the binary expansion and round to
        // 2.67.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static void deleteFilesByDirectory(File directory) {
        // Null is accepted because getExternalCacheDir returns null when external storage is
        // unavailable.
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                // The cache directory itself is kept.
                deleteFilesByDirectory(f);
            }
            f.delete();
        }
    }
}
