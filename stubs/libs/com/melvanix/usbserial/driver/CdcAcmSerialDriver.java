/*
 * Stand-in for the USB-to-serial driver library the SDK uses under com.melvanix.usbserial (the usb-serial-for-android
 * API shape), which no registry serves: CDC serial devices through Android's UsbManager.
 */


package com.melvanix.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * CDC 串口设备：每个带批量输入、输出端点的接口是一个串口
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {

    private final UsbDevice mDevice;
    private final List<UsbSerialPort> mPorts = new ArrayList<UsbSerialPort>();

    public CdcAcmSerialDriver(UsbDevice device) {
        mDevice = device;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                UsbEndpoint ep = intf.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        in = ep;
                    } else {
                        out = ep;
                    }
                }
            }
            if (in != null && out != null) {
                // Any interface with a bulk IN and a bulk OUT endpoint becomes a port, whatever
                // its class, whereas the library's driver looks for the CDC control and data
                // interfaces.
                mPorts.add(new Port(intf, in, out));
            }
        }
    }

    @Override
    public UsbDevice getDevice() {
        return mDevice;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return mPorts;
    }

    private class Port implements UsbSerialPort {

        private final UsbInterface mInterface;
        private final UsbEndpoint mIn;
        private final UsbEndpoint mOut;
        private UsbDeviceConnection mConnection;

        Port(UsbInterface intf, UsbEndpoint in, UsbEndpoint out) {
            mInterface = intf;
            mIn = in;
            mOut = out;
        }

        @Override
        public UsbSerialDriver getDriver() {
            return CdcAcmSerialDriver.this;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            // No line coding is sent, so the device keeps its own baud rate and framing; the
            // library sets these through setParameters.
            if (!connection.claimInterface(mInterface, true)) {
                throw new IOException("claimInterface failed");
            }
            mConnection = connection;
            // SET_CONTROL_LINE_STATE：DTR、RTS 有效
            connection.controlTransfer(0x21, 0x22, 0x03, mInterface.getId(), null, 0, 1000);
        }

        @Override
        public void close() throws IOException {
            if (mConnection != null) {
                mConnection.releaseInterface(mInterface);
                mConnection.close();
                mConnection = null;
            }
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            if (mConnection == null) {
                throw new IOException("port closed");
            }
            int n = mConnection.bulkTransfer(mIn, dest, dest.length, timeoutMillis);
            return Math.max(n, 0);
        }

        @Override
        public int write(byte[] src, int timeoutMillis) throws IOException {
            if (mConnection == null) {
                throw new IOException("port closed");
            }
            int n = mConnection.bulkTransfer(mOut, src, src.length, timeoutMillis);
            if (n < 0) {
                throw new IOException("bulkTransfer failed");
            }
            return n;
        }
    }
}
