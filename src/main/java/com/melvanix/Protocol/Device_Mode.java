/*
 * Parses a pipe-separated device search message and keeps only its second field as the IP; a
 * message with fewer fields leaves _IP empty.
 */
package com.melvanix.Protocol;

/**
 * 设备搜索收到的设备信息，报文为 "名称|IP|端口|MAC"
 */
public class Device_Mode {

    public String _IP = "";

    public Device_Mode(String msg) {
        String[] fields = msg.trim().split("\\|");
        if (fields.length > 1) {
            _IP = fields[1];
        }
    }
}
