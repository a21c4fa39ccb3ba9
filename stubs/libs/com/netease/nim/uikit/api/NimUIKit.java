// Stand-in for com.netease.nim.uikit.api.NimUIKit (NetEase NIM UIKit): with no IM server there are
// no chat screens, so a login needs no set-up and a chat request says that chat is not available.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.widget.Toast;

public class NimUIKit {

    public static void loginSuccess(String account) {
    }

    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "在线聊天暂不可用", Toast.LENGTH_SHORT).show();
    }
}
