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
