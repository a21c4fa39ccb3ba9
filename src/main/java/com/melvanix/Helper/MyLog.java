/*
 * Writes debug lines to standard output, optionally prefixed with a tag and a full-width colon.
 */
package com.melvanix.Helper;

/**
 * 调试日志，输出到标准输出（Android与普通JVM均可用）
 */
public class MyLog {

    public static void P(String tag, String msg) {
        System.out.println(tag + "：" + msg);
    }

    public static void P(String msg) {
        System.out.println(msg);
    }
}
