// Stand-in for com.netease.nimlib.sdk.NIMClient (NetEase NIM): there is no IM server, so logging in
// succeeds for any account with a token and fails with code 302 (wrong account or token) otherwise;
// logging out has nothing to close.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    private static final AuthService sAuthService = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(final LoginInfo info) {
            return new InvocationFuture<LoginInfo>() {
                @Override
                public void setCallback(RequestCallback<LoginInfo> callback) {
                    if (isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
                        callback.onFailed(302);
                    } else {
                        callback.onSuccess(info);
                    }
                }
            };
        }

        @Override
        public void logout() {
        }
    };

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) sAuthService;
        }
        throw new IllegalArgumentException("no service " + clazz.getName());
    }
}
