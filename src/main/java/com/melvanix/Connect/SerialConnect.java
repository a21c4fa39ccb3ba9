package com.melvanix.Connect;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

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
        try {
            new ProcessBuilder("stty", "-F", mPort, String.valueOf(mBaud), "raw", "-echo").start().waitFor();
        } catch (Exception e) {
            // 非终端设备或没有 stty 时按原样打开
        }
        mFile = new RandomAccessFile(mPort, "rw");
        mIn = new FileInputStream(mFile.getFD());
        mOut = new FileOutputStream(mFile.getFD());
    }

    @Override
    protected void ClosePort() throws IOException {
        if (mFile != null) {
            mFile.close();
        }
    }
}
