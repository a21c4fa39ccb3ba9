/*
 * Accepts incoming TCP connections on one local address and port and turns each one into an opened
 * TcpConnect. Start binds the server socket and runs a daemon accept loop. Each connection that
 * opens is stored in RFIDReader.HP_CONNECT under its "ip:port" name and announced through
 * PortConnecting. Close clears the running flag and closes the server socket, which makes the
 * blocked accept throw and ends the loop.
 */
package com.melvanix.Connect;

import com.melvanix.ClouInterface.IAsynchronousMessage;
import com.melvanix.RFIDReader;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * TCP服务端：读写器作为客户端连入，每个连入的读写器以 "IP:端口" 加入 RFIDReader.HP_CONNECT，并回调 PortConnecting
 */
public class Listener {

    /**
     * Loop flag read by the accept thread; Close clears it before closing the socket, so the
     * exception that follows is not logged.
     */
    public Boolean isLisStartOrStop = false;
    private final String mIP;
    private final int mPort;
    private final IAsynchronousMessage mLog;
    private ServerSocket mServer;

    public Listener(String ip, String port, IAsynchronousMessage log) {
        mIP = ip;
        // The port arrives as text; a non-numeric value throws NumberFormatException here.
        mPort = Integer.parseInt(port);
        mLog = log;
    }

    public void Start() throws IOException {
        // Backlog of 50 pending connections, bound only to the interface for mIP.
        mServer = new ServerSocket(mPort, 50, InetAddress.getByName(mIP));
        isLisStartOrStop = true;
        Thread th = new Thread(new Runnable() {
            public void run() {
                while (isLisStartOrStop) {
                    try {
                        Socket socket = mServer.accept();
                        TcpConnect conn = new TcpConnect(socket);
                        conn.myLog = mLog;
                        if (conn.OpenConnect()) {
                            // The insert holds the map's own lock, so other code that synchronizes
                            // on HP_CONNECT sees it whole.
                            synchronized (RFIDReader.HP_CONNECT) {
                                RFIDReader.HP_CONNECT.put(conn._ConnectName, conn);
                            }
                            mLog.PortConnecting(conn._ConnectName);
                        }
                    } catch (IOException e) {
                        // After Close the failing accept is expected, so errors are logged only
                        // while running; the loop then exits because the flag is false.
                        if (isLisStartOrStop) {
                            mLog.WriteDebugMsg("Listener：" + e.getMessage());
                        }
                    }
                }
            }
        });
        th.setName("Listener(" + mIP + ":" + mPort + ")");
        th.setDaemon(true);
        th.start();
    }

    public void Close() throws IOException {
        isLisStartOrStop = false;
        if (mServer != null) {
            mServer.close();
        }
    }
}
