/*
 * Adapts a UsbSerialPort to the InputStream and OutputStream pair that StreamConnect expects.
 * OpenPort asks the UsbManager to open the device and then opens the port on that connection.
 * Reads and writes go straight to the port, with a 200 ms timeout on each call.
 */
package com.melvanix.Connect;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.melvanix.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * USB转串口连接
 */
public class UsbConnect extends StreamConnect {

    private static final int TIMEOUT = 200;
    private final UsbSerialPort mPort;
    private final UsbManager mManager;

    public UsbConnect(UsbSerialPort port, UsbManager manager) {
        mPort = port;
        mManager = manager;
        // The USB device name becomes the connection name.
        _ConnectName = port.getDriver().getDevice().getDeviceName();
    }

    @Override
    protected void OpenPort() throws IOException {
        UsbDeviceConnection connection = mManager.openDevice(mPort.getDriver().getDevice());
        if (connection == null) {
            throw new IOException("openDevice failed");
        }
        mPort.open(connection);
        mIn = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] b = new byte[1];
                // Single-byte reads go through the bulk read; the byte is masked to 0-255 so it
                // cannot be mistaken for -1.
                return read(b, 0, 1) < 0 ? -1 : b[0] & 0xFF;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Reads into a temporary buffer of len bytes, then copies the n bytes received
                // into b at off.
                byte[] buf = new byte[len];
                int n = 0;
                // Polls until at least one byte arrives, retrying when a read returns zero or
                // less; once _IsStartReceive is cleared it returns -1, so the receive thread
                // stops.
                while (n <= 0) {
                    if (!_IsStartReceive) {
                        return -1;
                    }
                    n = mPort.read(buf, TIMEOUT);
                }
                System.arraycopy(buf, 0, b, off, n);
                return n;
            }
        };
        mOut = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // Copies the requested slice into its own array because the port write takes a
                // whole array.
                byte[] buf = new byte[len];
                System.arraycopy(b, off, buf, 0, len);
                mPort.write(buf, TIMEOUT);
            }
        };
    }

    @Override
    protected void ClosePort() throws IOException {
        mPort.close();
    }
}
