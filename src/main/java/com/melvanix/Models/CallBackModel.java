/*
 * One callback queue entry: its kind and a parameter held as Object.
 */
package com.melvanix.Models;

import com.melvanix.Enumeration.CallBackEnum;

/**
 * 回调队列中的一条回调
 */
public class CallBackModel {

    public CallBackEnum _CallBackType;

    public Object _CallBackParam;
}
