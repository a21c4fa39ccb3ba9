/*
 * Stand-in for the USB-to-serial driver library the SDK uses under com.melvanix.usbserial (the usb-serial-for-android
 * API shape), which no registry serves: CDC serial devices through Android's UsbManager.
 */


package com.melvanix.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/**
 * 一个USB转串口设备
 */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
