/*
 * Opens a serial device path as a file-backed stream pair for StreamConnect, first trying to set
 * its baud rate and raw mode with stty.
 */
package com.melvanix.Connect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;

/**
 * 串口/485连接：串口设备文件（如 /dev/ttyS1）按文件读写，波特率用 stty 设置
 */
public class SerialConnect extends StreamConnect {

    private final String mPort;
    private final Integer mBaud;
    private RandomAccessFile mFile;

    public SerialConnect(String port, Integer baud) {
        mPort = port;
        mBaud = baud;
        _ConnectName = port + ":" + baud;
    }

    @Override
    protected void OpenPort() throws IOException {
        // Fails early, so OpenConnect logs the missing device and returns false.
        if (!new File(mPort).exists()) {
            throw new FileNotFoundException(mPort);
        }
        try {
            // waitFor lets stty finish before the file is opened; its exit status is not checked.
            new ProcessBuilder("stty", "-F", mPort, String.valueOf(mBaud), "raw", "-echo").start().waitFor();
        } catch (Exception e) {
            // 非终端设备或没有 stty 时按原样打开
        }
        mFile = new RandomAccessFile(mPort, "rw");
        // 经通道读：关闭时唤醒阻塞中的读（通道读写共用一把锁，故写仍经文件描述符）
        mIn = Channels.newInputStream(mFile.getChannel());
        mOut = new FileOutputStream(mFile.getFD());
    }

    @Override
    protected void ClosePort() throws IOException {
        if (mFile != null) {
            mFile.close();
        }
    }
}
