/*
 * Returns the absolute path of a pictures directory, creating it if needed. It uses app-specific
 * external storage, or an internal "pictures" folder when that returns null.
 */
package dranonex.com.yichatong.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 拍照临时文件目录
 */
public class FileUtils {
    public static String getBaseDirPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
