/*
 * Stand-in for the USB-to-serial driver library the SDK uses under com.melvanix.usbserial (the usb-serial-for-android
 * API shape), which no registry serves: CDC serial devices through Android's UsbManager.
 */


package com.melvanix.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

/**
 * USB转串口设备上的一个串口
 */
public interface UsbSerialPort {

    UsbSerialDriver getDriver();

    void open(UsbDeviceConnection connection) throws IOException;

    void close() throws IOException;

    /** 读到的字节数，超时为0 */
    int read(byte[] dest, int timeoutMillis) throws IOException;

    int write(byte[] src, int timeoutMillis) throws IOException;
}
