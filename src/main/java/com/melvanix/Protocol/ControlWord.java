package com.melvanix.Protocol;

/**
 * 控制字：CW高字节 = 0x20(485地址) | 0x10(_CW_12，读写器主动上传) | _CW_8_11(命令类别)，CW低字节 = MID
 */
public class ControlWord {

    /** 命令类别，4位二进制，如 "0010" */
    public String _CW_8_11 = "";

    /** "1" 读写器主动上传，"0" 请求或应答 */
    public String _CW_12 = "0";

    public byte _CW_MID = 0;
}
