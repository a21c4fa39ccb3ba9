/*
 * Stand-in for the USB-to-serial driver library the SDK uses under com.melvanix.usbserial (the usb-serial-for-android
 * API shape), which no registry serves: CDC serial devices through Android's UsbManager.
 */


package com.melvanix.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找已接入的USB转串口设备：带批量输入、输出端点的设备按 CDC 串口使用
 */
public class UsbSerialProber {

    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber();
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<UsbSerialDriver>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            CdcAcmSerialDriver driver = new CdcAcmSerialDriver(device);
            if (!driver.getPorts().isEmpty()) {
                drivers.add(driver);
            }
        }
        return drivers;
    }
}
