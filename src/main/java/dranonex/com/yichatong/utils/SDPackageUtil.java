/*
 * Looks up PackageInfo for any installed package name. It returns null when the package manager
 * does not know that package.
 */
package dranonex.com.yichatong.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 安装包信息
 */
public class SDPackageUtil {

    public static PackageInfo getCurrentAppPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 asks only for the basic fields, such as the version name and code.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
