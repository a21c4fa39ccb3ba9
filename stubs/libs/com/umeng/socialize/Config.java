// Stand-in for com.umeng.socialize.Config (UMeng share): the mini-program version switches only
// WeChat reads; the stand-in shares no mini-program.
package com.umeng.socialize;

public class Config {

    public static void setMiniPreView() {
    }

    public static void setMiniTest() {
    }
}
