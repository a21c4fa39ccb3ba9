/*
 * Logs the current account out of the NIM SDK through its AuthService.
 */
package dranonex.com.yichatong.yunxin;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * 云信注销
 */
public class LogoutHelper {

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
    }
}
