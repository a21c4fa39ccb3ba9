/*
 * TCP transport for StreamConnect: it either dials ip:port itself or wraps a socket that Listener
 * has already accepted.
 */
package com.melvanix.Connect;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP客户端连接；也用于读写器连入 Listener 后的连接（_ConnectType 为 3）
 */
public class TcpConnect extends StreamConnect {

    private final String mIP;
    private final int mPort;
    private Socket mSocket;

    public TcpConnect(String ip, int port) {
        mIP = ip;
        mPort = port;
        _ConnectName = ip + ":" + port;
    }

    /**
     * The name comes from the remote address and port of the accepted socket.
     */
    TcpConnect(Socket socket) {
        this(socket.getInetAddress().getHostAddress(), socket.getPort());
        mSocket = socket;
        _ConnectType = 3;
    }

    @Override
    protected void OpenPort() throws IOException {
        // Dials only when no socket was supplied, with a 3000 ms connect timeout.
        if (mSocket == null) {
            mSocket = new Socket();
            mSocket.connect(new InetSocketAddress(mIP, mPort), 3000);
        }
        // Disables Nagle's algorithm so small frames are sent at once.
        mSocket.setTcpNoDelay(true);
        mIn = mSocket.getInputStream();
        mOut = mSocket.getOutputStream();
    }

    @Override
    protected void ClosePort() throws IOException {
        if (mSocket != null) {
            mSocket.close();
        }
    }
}
