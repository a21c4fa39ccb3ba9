package reader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

/**
 * Stands in for the UHF RFID reader device that the SDK (com.melvanix) talks to. It listens on
 * loopback TCP (the SDK's TcpConnect is a client), or connects out to the SDK's TCP server
 * (Listener), and speaks the frame protocol through {@link ReaderEngine}, which also runs over any
 * pair of streams (e.g. a Bluetooth socket). It keeps the tag population (loaded from tags.txt),
 * the reader settings, GPO levels and received firmware, and multicasts the device-search
 * announcement "name|IP|port|MAC" to 230.1.1.116:9091 on every interface.
 * <p>
 * Start: mvn -q test-compile exec:java@reader -Dexec.args="[port] [tags file] [host:port to connect to]"
 */
public class ReaderDevice {

    public static final String NAME = "RFID Reader";
    public static final String GROUP = "230.1.1.116";
    public static final int GROUP_PORT = 9091;

    public final List<Tag> mTags = new ArrayList<Tag>();
    /** get 命令（如 "0010_02"）的应答数据 */
    public final HashMap<String, byte[]> mSettings = new HashMap<String, byte[]>();
    /** GPO 1..4 的电平，接回 GPI 1..4 */
    public final int[] mGpo = new int[5];
    /** 读写器时钟与本机时钟之差(毫秒) */
    public long mClockOffset = 0;
    /** 最近一次升级收到的固件 */
    public byte[] mFirmware = null;
    public int mPort = 0;
    private ServerSocket mServer;

    public ReaderDevice(String tagsPath) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(tagsPath), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() > 0 && !line.startsWith("#")) {
                    // The tag population is fixed by the file. The only changes after loading are
                    // the writes, locks and kills that ReaderEngine applies to these Tag objects,
                    // and no tag is ever sensed over the air.
                    mTags.add(Tag.Parse(line));
                }
            }
        } finally {
            reader.close();
        }
        RestoreFactory();
    }

    public synchronized void RestoreFactory() {
        mSettings.clear();
        // Every reply to a get command is served from this table. The table only changes when
        // ReaderEngine stores the data of a paired set command or when RestoreFactory runs again.
        Set("0001_00", Ascii(NAME + " stand-in"));
        Set("0001_01", Ascii("V1.0.0"));
        Set("0001_03", 2);
        Set("0001_05", 4, 127, 0, 0, 1, 4, 255, 0, 0, 0, 4, 127, 0, 0, 1);
        Set("0001_5D", 4, 0, 0, 0, 0, 1, 0, 1, 60);
        Set("0001_06", 0x00, 0x16, 0x3E, 0x01, 0x02, 0x03);
        Set("0001_08", 0, 1, 0x23, 0x82);
        Set("0001_0E", 0, 0, 0);
        Set("0001_16", 1);
        Set("0001_18", 0);
        Set("0001_1B", 1);
        Set("0001_24", 0);
        Set("0001_2E", 0);
        Set("0001_30", 0);
        Set("0001_34", 0, 0);
        Set("0001_36", 4, 0, 0, 0, 0, 4, 0, 0, 0, 0, 4, 0, 0, 0, 0);
        Set("0001_38", 0);
        Set("0001_49", 0, 0);
        Set("0001_52", 80);
        Set("0001_57", 0, 0, 0, 0, 0, 0, 0, 0, 0);
        Set("0010_00", 0, 33, 4);
        Set("0010_02", 1, 30, 2, 30, 3, 30, 4, 30);
        Set("0010_04", 0);
        Set("0010_06", 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
        Set("0010_08", 0x0F);
        Set("0010_0A", 1, 0, 2, 0);
        Set("0010_0C", 1, 0, 2, 1, 3, 1, 4, 4);
        Set("0010_0E", 0);
        Set("0010_56", 1, 0);
        Set("0101_02", 0, 0);
        Set("0101_04", 0, 0, 0, 0);
        Set("0101_05", 15);
        Set("0101_07", 0, 0);
        for (int port = 1; port <= 4; port++) {
            // 触发关闭，单天线读EPC，停止关闭
            Set("0001_0C/" + port, 0, 0, 6, 0x02, 0x10, 0x00, 0x02, 0x01, 0x01, 0);
        }
    }

    private void Set(String key, int... data) {
        byte[] b = new byte[data.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) data[i];
        }
        mSettings.put(key, b);
    }

    private void Set(String key, byte[] data) {
        mSettings.put(key, data);
    }

    private static byte[] Ascii(String s) {
        try {
            return s.getBytes("US-ASCII");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** 在 127.0.0.1 上监听，port 为 0 时取空闲端口；返回实际端口 */
    public int Listen(int port) throws IOException {
        mServer = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        mPort = mServer.getLocalPort();
        Thread th = new Thread(new Runnable() {
            public void run() {
                while (!mServer.isClosed()) {
                    try {
                        Socket socket = mServer.accept();
                        socket.setTcpNoDelay(true);
                        new ReaderEngine(ReaderDevice.this).Start(socket.getInputStream(), socket.getOutputStream());
                    } catch (IOException e) {
                        // closed
                    }
                }
            }
        });
        th.setDaemon(true);
        th.start();
        return mPort;
    }

    public void Close() throws IOException {
        if (mServer != null) {
            mServer.close();
        }
    }

    /** 作为客户端连到 SDK 的 TCP 服务端，断开后每2秒重连 */
    public void ConnectTo(final String host, final int port) {
        Thread th = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        Socket socket = new Socket(host, port);
                        socket.setTcpNoDelay(true);
                        System.out.println("已连接到 " + host + ":" + port);
                        new ReaderEngine(ReaderDevice.this).Serve(socket.getInputStream(), socket.getOutputStream());
                    } catch (IOException e) {
                        // 服务端未启动或已断开
                    }
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        th.setDaemon(true);
        th.start();
    }

    /** 每秒在每个网卡上组播一次设备信息 */
    public void StartAnnounce() {
        Thread th = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        Announce();
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        th.setDaemon(true);
        th.start();
    }

    private void Announce() {
        try {
            InetAddress group = InetAddress.getByName(GROUP);
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) {
                    continue;
                }
                for (Enumeration<InetAddress> e = ni.getInetAddresses(); e.hasMoreElements(); ) {
                    InetAddress ip = e.nextElement();
                    if (!(ip instanceof Inet4Address)) {
                        continue;
                    }
                    MulticastSocket socket = new MulticastSocket(new InetSocketAddress(ip, 0));
                    try {
                        socket.setNetworkInterface(ni);
                        // The address at the end of the announcement is a fixed string, the same
                        // on every interface and every run. A real reader announces its own
                        // hardware address.
                        byte[] msg = (NAME + "|" + ip.getHostAddress() + "|" + mPort + "|00-16-3E-01-02-03").getBytes("UTF-8");
                        socket.send(new DatagramPacket(msg, msg.length, group, GROUP_PORT));
                    } catch (IOException ex) {
                        // 该网卡不能组播
                    } finally {
                        socket.close();
                    }
                }
            }
        } catch (IOException e) {
            // 没有网卡
        }
    }

    /** 参数：[端口，默认9090] [标签文件] [host:port，连到SDK的TCP服务端] */
    public static void main(String[] args) throws Exception {
        int port = 9090;
        String tags = "stubs/reader/reader/tags.txt";
        String connect = null;
        for (String a : args) {
            if (a.matches("\\d+")) {
                port = Integer.parseInt(a);
            } else if (a.contains(":")) {
                connect = a;
            } else {
                tags = a;
            }
        }
        ReaderDevice device = new ReaderDevice(tags);
        device.Listen(port);
        device.StartAnnounce();
        if (connect != null) {
            device.ConnectTo(connect.split(":")[0], Integer.parseInt(connect.split(":")[1]));
        }
        System.out.println(NAME + " stand-in on 127.0.0.1:" + device.mPort + ", " + device.mTags.size() + " tags");
        Thread.sleep(Long.MAX_VALUE);
    }
}
