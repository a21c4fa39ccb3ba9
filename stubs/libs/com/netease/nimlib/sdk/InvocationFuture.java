// Stand-in for com.netease.nimlib.sdk.InvocationFuture (NetEase NIM): the pending result of a call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
