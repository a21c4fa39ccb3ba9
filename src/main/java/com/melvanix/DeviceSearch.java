/*
 * Listens on a UDP multicast group for text announcements and hands each one, parsed as a
 * Device_Mode, to the ISearchDevice callback. Start collects the local IPv4 addresses and starts a
 * daemon receive thread that opens and joins the socket on one address chosen by ip_Index. When
 * there is more than one address, a second daemon thread closes the shared socket every 5 seconds.
 * That makes the blocked receive throw, so the loop reopens the socket on another address. Stop
 * clears the volatile flag and closes the socket, which ends both threads.
 */
package com.melvanix;

import com.melvanix.ClouInterface.ISearchDevice;
import com.melvanix.Protocol.Device_Mode;

import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DeviceSearch {

    public ISearchDevice iMsg = null;
    /**
     * Read by both worker threads on every loop pass; Start returns at once while it is already
     * true, so a second Start starts no extra threads.
     */
    private volatile Boolean IsStartOrStop = false;
    private String _GroupIP = "230.1.1.116";
    private int _GroupPort = 9091;

    public DeviceSearch(ISearchDevice iMsg) {
        this.iMsg = iMsg;
    }

    public DeviceSearch(ISearchDevice iMsg, String groupIP, int groupPort) {
        this.iMsg = iMsg;
        this._GroupIP = groupIP;
        this._GroupPort = groupPort;
    }

    public void Start() {
        if (IsStartOrStop)
            return;
        // Taken once per Start, so addresses that appear later are not used until the search is
        // stopped and started again.
        ipList = getLocalIPList();
        IsStartOrStop = true;
        Thread th = new Thread(new Runnable() {
            public void run() {
                Boolean IsNew = true;
                while (IsStartOrStop) {
                    try {

                        // IsNew is true on the first pass and after every failure, so the socket
                        // is rebuilt only then and reused for later datagrams.
                        if (IsNew) {
                            udpClient = new MulticastSocket(new InetSocketAddress(_GroupIP, _GroupPort));
                            // The address used is ip_Index modulo the list size; ip_Index grows by
                            // one each pass, so with 3 addresses and ip_Index 7 the second address
                            // (index 1) is used.
                            udpClient.joinGroup(new InetSocketAddress(_GroupIP, _GroupPort), NetworkInterface.getByInetAddress(InetAddress.getByName(ipList.get(ip_Index % ipList.size()))));
                        }
                        WriteDebug("Recvice.");
                        byte[] buf = new byte[8192];
                        DatagramPacket dp = new DatagramPacket(buf, buf.length);
                        // Blocks until a datagram arrives; a close from Stop or from the rotation
                        // thread makes it throw, which the catch below handles.
                        udpClient.receive(dp);
                        // Only the received length is decoded, with the platform default charset,
                        // so stale bytes from the 8192-byte buffer are never included.
                        String recStr = new String(dp.getData(), 0, dp.getLength());

                        if (!recStr.equals(null)) {
                            WriteDebug(recStr);
                            WriteDeviceInfo(recStr);
                        } else {
                            WriteDebug("Read Len: -1.");
                        }
                        IsNew = false;
                    } catch (Exception ex) {
                        WriteDebug("多网卡轮循，切换到下一网卡...");
                        // Copied to a local so the null check and the close act on the same object
                        // even if Stop sets the field to null meanwhile.
                        MulticastSocket failed = udpClient;
                        if (failed != null) {
                            failed.close();
                        }
                        IsNew = true;
                    }
                    ip_Index += 1;
                }
            }
        });
        th.setDaemon(true);
        th.start();
        // 多网卡时定时关闭套接字，使接收线程切换到下一网卡
        Thread socketTh = new Thread(new Runnable() {
            @Override
            public void run() {
                // The size check is made on every pass, so with zero or one address this thread
                // ends at once and no rotation happens.
                while (IsStartOrStop && ipList.size() > 1) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (udpClient != null) {
                        udpClient.close();
                    }
                }
            }
        });
        socketTh.setDaemon(true);
        socketTh.start();
    }

    public void Stop() {
        // The flag is cleared before the close, so when the closed socket makes receive throw, the
        // loop sees false and exits.
        IsStartOrStop = false;
        if (udpClient != null) {
            udpClient.close();
        }
        udpClient = null;
    }

    int ip_Index = 0;
    List<String> ipList = null;
    MulticastSocket udpClient = null;

    /**
     * 输出调试信息
     */
    private void WriteDebug(String info) {
        // Locks on this so that debug and device callbacks never overlap one another.
        synchronized (this) {
            if (iMsg != null) {
                iMsg.DebugMsg(info);
            }
        }
    }

    /**
     * 输出设备信息
     */
    private void WriteDeviceInfo(String recStr) {
        synchronized (this) {

            if (iMsg != null) {

                Device_Mode tmp = new Device_Mode(recStr);
                iMsg.DeviceInfo(tmp);
            }
        }
    }

    /**
     * Every IPv4 address of every interface is collected, loopback included, because nothing else
     * is filtered out; a SocketException leaves the list with whatever was gathered so far.
     */
    public static List<String> getLocalIPList() {
        List<String> ipList = new ArrayList<String>();
        try {
            Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface
                    .getNetworkInterfaces();
            InetAddress ip = null;
            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = allNetInterfaces.nextElement();
                Enumeration<InetAddress> addresses = netInterface
                        .getInetAddresses();
                while (addresses.hasMoreElements()) {
                    ip = addresses.nextElement();
                    if (ip != null && ip instanceof Inet4Address) {
                        ipList.add(ip.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ipList;
    }
}
