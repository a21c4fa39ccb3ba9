/*
 * Kinds of entries in the callback queue, as held in CallBackModel._CallBackType.
 */
package com.melvanix.Enumeration;

/**
 * 回调队列中的回调类型
 */
public enum CallBackEnum {
    Tag, TagOver, CommandRec, GPIO
}
