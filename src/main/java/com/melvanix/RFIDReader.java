/*
 * Static facade that opens reader connections over TCP, serial, USB serial, Bluetooth or RS-485
 * and keeps them in one shared map, keyed by the exact string the caller used to create each one.
 * Most command methods follow one path: build a frame object, send it on the connection looked up
 * by name, block in WaitResponse for a reply of the same frame class, and return that reply's
 * GetReturnData text, or a fallback string when nothing arrives. USB and Bluetooth connections
 * need an enumeration call first, which fills parallel static lists where an index ties a display
 * string to a port or device. Firmware update splits a file into 256-byte packets sent through a
 * retrying helper. The class also starts device search and a TCP listener, and closing that
 * listener can close its child connections too.
 */
package com.melvanix;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.util.Log;

import com.melvanix.ClouInterface.IAsynchronousMessage;
import com.melvanix.ClouInterface.ISearchDevice;
import com.melvanix.Connect.BT4Connect;
import com.melvanix.Connect.BaseConnect;
import com.melvanix.Connect.Listener;
import com.melvanix.Connect.SerialConnect;
import com.melvanix.Connect.TcpConnect;
import com.melvanix.Connect.UsbConnect;
import com.melvanix.Helper.Helper_HexDump;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_04;
import com.melvanix.Protocol.Frame_0001_09;
import com.melvanix.Protocol.Frame_0001_14;
import com.melvanix.Protocol.Frame_0001_1E;
import com.melvanix.Protocol.Frame_0001_52;
import com.melvanix.Protocol.Frame_0001_53;
import com.melvanix.Protocol.Frame_0010_00;
import com.melvanix.Protocol.Frame_0010_01;
import com.melvanix.Protocol.Frame_0010_02;
import com.melvanix.Protocol.Frame_0010_03;
import com.melvanix.Protocol.Frame_0010_04;
import com.melvanix.Protocol.Frame_0010_09;
import com.melvanix.Protocol.Frame_0010_0B;
import com.melvanix.Protocol.Frame_0010_0C;
import com.melvanix.Protocol.Frame_0010_10;
import com.melvanix.Protocol.Frame_0010_11;
import com.melvanix.Protocol.Frame_0010_12;
import com.melvanix.Protocol.Frame_0010_13;
import com.melvanix.Protocol.Frame_0010_14;
import com.melvanix.Protocol.Frame_0010_40;
import com.melvanix.Protocol.Frame_0010_41;
import com.melvanix.Protocol.Frame_0010_42;
import com.melvanix.Protocol.Frame_0010_43;
import com.melvanix.Protocol.Frame_0010_50;
import com.melvanix.Protocol.Frame_0010_51;
import com.melvanix.Protocol.Frame_0010_52;
import com.melvanix.Protocol.Frame_0010_53;
import com.melvanix.Protocol.Frame_0010_FF;
import com.melvanix.Protocol.Frame_0100_01;
import com.melvanix.Protocol.Frame_0101_00;
import com.melvanix.Protocol.Frame_0101_05;
import com.melvanix.Protocol.Frame_0101_33;
import com.melvanix.usbserial.driver.UsbSerialDriver;
import com.melvanix.usbserial.driver.UsbSerialPort;
import com.melvanix.usbserial.driver.UsbSerialProber;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All fields are static, so every caller shares the same connection map and device lists. Only
 * LockGB and DestroyGB are instance methods and need an RFIDReader object; the other methods are
 * called on the class.
 */
public class RFIDReader {

    private static final String TAG = "CLReader";
    /**
     * Checked by each Create*Conn method as size() <= MAX_CONNCET_COUNT, so a new connection is
     * still accepted while the map holds exactly this many entries. It is public and not final, so
     * callers can change the limit.
     */
    public static int MAX_CONNCET_COUNT = 200;
    /**
     * When true, CloseTcpServer also closes every map entry whose _ConnectType equals 3.
     */
    public static Boolean ISCLOSE_LISTENER_CHILD_CONNECT = true;

    /**
     * Fallback returned by the getter and setter commands when no reply arrives. The tag
     * operations return an empty string instead.
     */
    private static final String _GetError = "Failed to get!";
    /**
     * UpdateSoft uses this path when the caller passes an empty string.
     */
    private static final String _UpdateFilePath = "/data/app/R2000_D2_4S4B.bin";


    /**
     * A plain HashMap. Only CloseConn and CloseAllConnect synchronize on it; the Create methods
     * and commands read and write it without locking.
     */
    public static HashMap<String, BaseConnect> HP_CONNECT = new HashMap<String, BaseConnect>();
    /**
     * Set by OpenTcpServer and cleared by CloseTcpServer. GetServerStartUp reads it.
     */
    public static Listener LISTENER;
    /**
     * Replaced on each StartSearchDevice call, so StopSearchDevice reaches only the latest search.
     */
    public static DeviceSearch _DeviceSearch;

    public static Tag6C _Tag6C = new Tag6C();
    public static Tag6B _Tag6B = new Tag6B();
    public static ReaderConfig _Config = new ReaderConfig();
    public static CL06EX _HF = new CL06EX();


    /**
     * Stored by GetUSBList and later used by GetUsbPermission and CreateUsbConn, so GetUSBList
     * must run before either of them.
     */
    private static UsbManager usbManager;
    /**
     * The same action string is used for the PendingIntent and for the receiver's filter. This
     * lets the broadcast the system sends after the permission prompt reach the receiver in
     * GetUsbPermission.
     */
    private static final String ACTION_USB_PERMISSION = "com.hopeland.rfid.USB_PERMISSION";

    /**
     * Index i here matches index i of UsbDevicelistStr. The two stay aligned only if
     * GetUsbDeviceStrList is given the list that GetUSBList returned.
     */
    private static final List<UsbSerialPort> UsbDeviceList = new ArrayList<>();

    private static final List<String> UsbDevicelistStr = new ArrayList<>();


    /**
     * Stays null on a device without Bluetooth; isSupportBluetooth reports that.
     */
    static BluetoothAdapter bluetoothAdapter;

    static {
        // Off Android (a plain JVM) there is simply no adapter.
        try { bluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); } catch (Throwable e) { }
    }

    /**
     * Parallel to BluetoothDevicelistStr by index. Both are refilled by GetBT4DeviceStrList.
     */
    private static final List<BluetoothDevice> BluetoothDeviceList = new ArrayList<>();

    private static final List<String> BluetoothDevicelistStr = new ArrayList<>();




    // Socket is given as "ip:port"
    public static boolean CreateTcpConn(String Socket, IAsynchronousMessage AsynchronousMsg) {

        // Stays false unless a new connection opens and is stored. Every exception is swallowed,
        // so a malformed string also gives false.
        boolean ERes = false;
        try {

            // The connection string is the map key, so a second call with the same string returns
            // false while the first connection stays open and usable.
            if ((!HP_CONNECT.containsKey(Socket)) & HP_CONNECT.size() <= MAX_CONNCET_COUNT) {

                // AddrIP[0] is the host and AddrIP[1] the port. A string without a colon throws on
                // AddrIP[1], and a non-numeric port throws in parseInt; both end in false.
                String[] AddrIP = Socket.split(":");

                BaseConnect _BaseConnect = new TcpConnect(AddrIP[0], Integer.parseInt(AddrIP[1]));

                // Attached before OpenConnect, so the connection already holds the callback when
                // it opens.
                _BaseConnect.myLog = AsynchronousMsg;

                boolean IsConnect = _BaseConnect.OpenConnect();

                if (IsConnect) {

                    // Only successful opens are stored, so a failed attempt leaves no entry and
                    // can be retried with the same string.
                    HP_CONNECT.put(Socket, _BaseConnect);

                    ERes = true;
                }

            }


        } catch (Exception e) {

        }

        return ERes;
    }


    // SerialPort is given as "port:baudrate"
    public static boolean CreateSerialConn(String SerialPort, IAsynchronousMessage AsynchronousMsg) {

        boolean ERes = false;
        try {

            // The same key and limit rules as the TCP case apply.
            if ((!HP_CONNECT.containsKey(SerialPort)) & HP_CONNECT.size() <= MAX_CONNCET_COUNT) {

                // SPInfo[0] is the port name and SPInfo[1] the baud rate. For example,
                // "/dev/ttyS1:115200" opens /dev/ttyS1 at 115200.
                String[] SPInfo = SerialPort.split(":");

                BaseConnect _BaseConnect = new SerialConnect(SPInfo[0], Integer.valueOf(Integer.parseInt(SPInfo[1])));

                _BaseConnect.myLog = AsynchronousMsg;

                boolean IsConnect = _BaseConnect.OpenConnect();

                if (IsConnect) {
                    // A failed open stores nothing, so the string can be retried.
                    HP_CONNECT.put(SerialPort, _BaseConnect);
                    ERes = true;
                }


            }


        } catch (Exception e) {

        }

        return ERes;
    }


    public static List<UsbSerialPort> GetUSBList(UsbManager usbManager) {

        // Clearing first invalidates any index or display string taken from an earlier call.
        // GetUsbDeviceStrList must be rerun before connecting.
        UsbDeviceList.clear();

        try {
            // Kept for the later permission request and UsbConnect construction.
            RFIDReader.usbManager = usbManager;

            // Fixed one-second pause before probing, during which the calling thread is blocked.
            SystemClock.sleep(1000);

            List<UsbSerialDriver> mDefaultProber
                    = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);

            // A driver can expose several ports, and all of them are flattened into one list in
            // driver order. On an exception, whatever was added before it is returned.
            for (UsbSerialDriver drive : mDefaultProber) {
                List<UsbSerialPort> Port = drive.getPorts();
                UsbDeviceList.addAll(Port);
            }

        } catch (Exception e) {

        }

        // Returns the shared static list itself, so the next GetUSBList call changes a list the
        // caller may still hold.
        return UsbDeviceList;
    }


    public static List<String> GetUsbDeviceStrList(List<UsbSerialPort> paramList) {

        // Cleared before rebuilding, so its indices always follow the paramList given here.
        UsbDevicelistStr.clear();

        try {
            for (UsbSerialPort item : paramList) {

                // Several ports on one USB device share the same device, name, VID and PID. They
                // produce identical strings, and indexOf later resolves to the first of them.
                UsbDevice _UsbDevice = item.getDriver().getDevice();

                int VID = _UsbDevice.getVendorId();

                int PID = _UsbDevice.getProductId();

                // VID and PID are cast to short before hex formatting.
                String VIDStr = Helper_HexDump.toHexString((short) VID);

                String PIDStr = Helper_HexDump.toHexString((short) PID);

                String VIDPIDStr = String.format("VID_%s PID_%s", VIDStr, PIDStr);

                // Format is "{deviceName#VID_x PID_y}". This exact string is what GetUsbPermission
                // and CreateUsbConn look up, and it becomes the HP_CONNECT key.
                String USBSTR = "{" + _UsbDevice.getDeviceName() + "#" + VIDPIDStr + "}";

                UsbDevicelistStr.add(USBSTR);
            }
        } catch (Exception e) {

        }

        return UsbDevicelistStr;
    }


    // Requests USB permission and blocks up to one minute for the user's answer
    public static boolean GetUsbPermission(final Context context, String USBStr) {

        // The calling thread waits on this lock, and the receiver notifies it once the answer
        // arrives.
        final Object mLock = new Object();

        // An unknown string returns false before any receiver is registered.
        if (!UsbDevicelistStr.contains(USBStr)) return false;

        final int Indx = UsbDevicelistStr.indexOf(USBStr);

        // A one-element array lets the anonymous receiver write a result that the waiting thread
        // reads after waking.
        final boolean[] IsOk = {false};

        // The string's index selects the port, which relies on the two USB lists still being
        // aligned.
        final UsbDevice mUsbDevice = UsbDeviceList.get(Indx).getDriver().getDevice();

        // A receiver registered without a handler runs on the main thread. This method should
        // therefore be called from another thread; if it runs on the main thread, onReceive cannot
        // run until the one-minute wait ends.
        final BroadcastReceiver Receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                    // The receiver unregisters itself on the first matching broadcast. This is why
                    // the final unregister below catches IllegalArgumentException.
                    ctx.unregisterReceiver(this);
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        // A grant counts only when the broadcast also carries the device extra;
                        // otherwise IsOk stays false.
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                Log.e(TAG, usbDevice.getDeviceName() + "已获取USB权限");
                                IsOk[0] = true;
                            }
                        } else {
                            Log.e(TAG, "USB权限已被拒绝，Permission denied for device" + usbDevice);
                            IsOk[0] = false;

                        }

                        // IsOk is set before notifyAll, so the woken thread reads the final
                        // answer.
                        synchronized (mLock) {
                            mLock.notifyAll();
                        }
                    }
                }
            }
        };

        IntentFilter ITFilter = new IntentFilter(ACTION_USB_PERMISSION);

        if (Receiver != null) context.registerReceiver(Receiver, ITFilter);

        // The request code and flags are both 0. The system fires this intent with the grant
        // result after the user answers.
        PendingIntent mPermissionIntent =
                PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);

        Log.e(TAG, mUsbDevice.getDeviceName() + "已找到身份证USB");
        // With permission already held, no broadcast will come, so the receiver is removed here
        // and true is returned at once.
        if (usbManager.hasPermission(mUsbDevice)) {
            Log.e(TAG, mUsbDevice.getDeviceName() + "已获取过USB权限");
            context.unregisterReceiver(Receiver);
            return true;
        } else {
            Log.e(TAG, mUsbDevice.getDeviceName() + "请求获取USB权限");
            // The system shows the prompt and later broadcasts ACTION_USB_PERMISSION with
            // EXTRA_PERMISSION_GRANTED.
            usbManager.requestPermission(mUsbDevice, mPermissionIntent);
        }

        synchronized (mLock) {
            try {
                // Waits at most 60000 ms and wakes early on notifyAll. On timeout or interrupt,
                // IsOk keeps its last value, which is false unless a grant arrived.
                mLock.wait(1000 * 60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Covers the timeout path, where the receiver never ran and is still registered.
        try {
            context.unregisterReceiver(Receiver);
        } catch (IllegalArgumentException e) {
            // already unregistered by the receiver itself
        }

        // False on denial, timeout, interrupt or a grant without device extra.
        return IsOk[0];
    }


    public static boolean CreateUsbConn(String USBStr, IAsynchronousMessage AsynchronousMsg) {

        boolean ERes = false;
        try {

            if (!HP_CONNECT.containsKey(USBStr) & HP_CONNECT.size() <= MAX_CONNCET_COUNT) {
                // The string must come from the latest GetUsbDeviceStrList call; any other string
                // returns false.
                if (!UsbDevicelistStr.contains(USBStr)) return ERes;

                int Indx = UsbDevicelistStr.indexOf(USBStr);

                UsbSerialPort mUsbDevice = UsbDeviceList.get(Indx);

                // Uses the manager captured by GetUSBList.
                BaseConnect _BaseConnect = new UsbConnect(mUsbDevice, usbManager);

                _BaseConnect.myLog = AsynchronousMsg;

                boolean IsConnect = _BaseConnect.OpenConnect();

                if (IsConnect) {

                    HP_CONNECT.put(USBStr, _BaseConnect);

                    ERes = true;
                }
            }
        } catch (Exception e) {

        }

        return ERes;
    }


    public static boolean isSupportBluetooth() {
        // True whenever the static initializer obtained a default adapter.
        return bluetoothAdapter != null;
    }


    public static void OpenBluetooth() {
        try {
            if ((bluetoothAdapter != null)) {
                // Does nothing when the adapter is already on, so discovery starts only together
                // with enabling.
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                    bluetoothAdapter.startDiscovery();
                }
            }
        } catch (Exception e) {

        }
    }

    public static void CloseBluetooth() {
        try {
            if ((bluetoothAdapter != null)) {
                if (bluetoothAdapter.isEnabled()) {
                    // Discovery is cancelled before the adapter is disabled.
                    bluetoothAdapter.cancelDiscovery();
                    bluetoothAdapter.disable();
                }
            }
        } catch (Exception e) {

        }
    }


    public static List<String> GetBT4DeviceStrList() {

        // Both lists are cleared together so their indices stay paired.
        BluetoothDeviceList.clear();
        BluetoothDevicelistStr.clear();

        // Lists bonded (paired) devices only, not devices found by discovery. With no adapter this
        // throws to the caller, so check isSupportBluetooth first.
        Set<BluetoothDevice> deviceSet = bluetoothAdapter.getBondedDevices();
        if (deviceSet.size() > 0) {
            for (BluetoothDevice _Device : deviceSet) {
                try {
                    BluetoothDeviceList.add(_Device);
                    // The device name becomes the lookup key. Two bonded devices with the same
                    // name resolve to the first one in CreateBT4Conn.
                    BluetoothDevicelistStr.add(_Device.getName());
                } catch (Exception e) {

                }
            }
        }

        return BluetoothDevicelistStr;
    }


    public static boolean CreateBT4Conn(String BTStr, IAsynchronousMessage AsynchronousMsg) {

        boolean ERes = false;

        try {

            if (!HP_CONNECT.containsKey(BTStr) & HP_CONNECT.size() <= MAX_CONNCET_COUNT) {
                // BTStr must be a name returned by the latest GetBT4DeviceStrList call.
                if (!BluetoothDevicelistStr.contains(BTStr)) return ERes;

                // The name's index selects the device in the parallel BluetoothDeviceList.
                int Index = BluetoothDevicelistStr.indexOf(BTStr);

                BluetoothDevice MBluetoothDevice = BluetoothDeviceList.get(Index);

                if (MBluetoothDevice == null) return ERes;

                BaseConnect _BaseConnect = new BT4Connect(MBluetoothDevice);

                _BaseConnect.myLog = AsynchronousMsg;

                boolean IsConnect = _BaseConnect.OpenConnect();

                if (IsConnect) {

                    HP_CONNECT.put(BTStr, _BaseConnect);

                    ERes = true;
                }


            }
        } catch (Exception e) {

        }

        return ERes;
    }

    // _485Info is given as "mac:port:baudrate"
    public static boolean Create485Conn(String _485Info, IAsynchronousMessage AsynchronousMsg) {

        boolean ERes = false;

        try {

            if ((!HP_CONNECT.containsKey(_485Info)) & HP_CONNECT.size() <= MAX_CONNCET_COUNT) {

                // Part 0 is the bus address, part 1 the serial port and part 2 the baud rate. For
                // example, "3:/dev/ttyS1:9600" gives address 3 on /dev/ttyS1 at 9600.
                String[] _Temp485Info = _485Info.split(":");

                BaseConnect _BaseConnect = new SerialConnect(_Temp485Info[1], Integer.valueOf(Integer.parseInt(_Temp485Info[2])));

                _BaseConnect.myLog = AsynchronousMsg;

                // Both fields are set before OpenConnect.
                _BaseConnect._Is485 = true;
                // Byte.parseByte accepts only -128..127. Anything else throws, and the catch
                // returns false.
                _BaseConnect.__485Mac = Byte.parseByte(_Temp485Info[0]);

                boolean IsConnect = _BaseConnect.OpenConnect();

                if (IsConnect) {

                    HP_CONNECT.put(_485Info, _BaseConnect);

                    ERes = true;
                }


            }
        } catch (Exception e) {

        }

        return ERes;
    }


    public static void CloseConn(String Name) {

        // Locking the map serializes this method with CloseAllConnect.
        synchronized (HP_CONNECT) {

            try {

                // An unknown name is ignored.
                if (HP_CONNECT.containsKey(Name)) {

                    HP_CONNECT.get(Name).CloseConnect();

                    // Removal follows CloseConnect, so if closing throws, the entry stays in the
                    // map and the error is only logged.
                    HP_CONNECT.remove(Name);
                }

            } catch (Exception e) {

                MyLog.P("CloseConn() 发生异常：" + e.getMessage());
            }
        }
    }


    public static void CloseAllConnect() {

        synchronized (HP_CONNECT) {

            try {

                // If any CloseConnect throws, the loop stops and clear() is skipped, leaving every
                // entry in the map.
                for (Map.Entry<String, BaseConnect> entry : HP_CONNECT.entrySet()) {

                    BaseConnect _BaseConnect = entry.getValue();

                    _BaseConnect.CloseConnect();
                }

                HP_CONNECT.clear();
            } catch (Exception e) {

                MyLog.P("CloseAllConn() 发生异常：" + e.getMessage());
            }
        }
    }



    public static String Stop(String Name) {

        // Pattern shared by the commands below: Name must be a key of an open connection.
        // Otherwise get returns null and the call throws to the caller, because these methods have
        // no try block.
        Frame_0010_FF _Frame = new Frame_0010_FF();

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        // WaitResponse matches the reply by frame class; null means no reply came.
        Frame_0010_FF _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_FF.class);

        // An empty string signals a missing reply here and in the other tag operations.
        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String Read_EPC(String Name, String FeaturePacket) {

        // The feature packet string is handed to the frame constructor unchanged.
        Frame_0010_10 _Frame = new Frame_0010_10(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_10 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_10.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String WriteEPC(String Name, String FeaturePacket) {

        // Same send-and-wait path as Read_EPC, using the 0010_11 frame.
        Frame_0010_11 _Frame = new Frame_0010_11(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_11 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_11.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String LockEPC(String Name, String FeaturePacket) {

        // Same send-and-wait path, using the 0010_12 frame.
        Frame_0010_12 _Frame = new Frame_0010_12(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_12 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_12.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String DestroyEPC(String Name, String FeaturePacket) {

        // Same send-and-wait path, using the 0010_13 frame.
        Frame_0010_13 _Frame = new Frame_0010_13(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_13 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_13.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String Get6B(String Name, String FeaturePacket) {

        // Same send-and-wait path, using the 0010_40 frame.
        Frame_0010_40 _Frame = new Frame_0010_40(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_40 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_40.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String Write6B(String Name, String FeaturePacket) {

        // Same send-and-wait path, using the 0010_41 frame.
        Frame_0010_41 _Frame = new Frame_0010_41(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_41 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_41.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String Lock6B(String Name, String FeaturePacket) {

        // Same send-and-wait path, using the 0010_42 frame.
        Frame_0010_42 _Frame = new Frame_0010_42(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_42 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_42.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }

    public static String GetLock6B(String Name, String FeaturePacket) {

        // Same send-and-wait path, using the 0010_43 frame.
        Frame_0010_43 _Frame = new Frame_0010_43(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_43 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_43.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String GetGB(String Name, String FeaturePacket) {

        // Same send-and-wait path, using the 0010_50 frame.
        Frame_0010_50 _Frame = new Frame_0010_50(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_50 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_50.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String WriteGB(String Name, String FeaturePacket) {

        // Same send-and-wait path, using the 0010_51 frame.
        Frame_0010_51 _Frame = new Frame_0010_51(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_51 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_51.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    /**
     * An instance method, unlike its neighbours, so it is called on an RFIDReader object; the map
     * it uses is still the shared static one.
     */
    public final String LockGB(String Name, String FeaturePacket) throws InterruptedException {

        Frame_0010_52 _Frame = new Frame_0010_52(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_52 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_52.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    /**
     * Also an instance method; it works the same way with the 0010_53 frame.
     */
    public final String DestroyGB(String Name, String FeaturePacket) throws InterruptedException {

        Frame_0010_53 _Frame = new Frame_0010_53(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_53 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_53.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }

    public static String SetReaderNetworkPortParam(String Name, String FeaturePacket) {

        // Returns an empty string on no reply, like the tag operations, not _GetError.
        Frame_0001_04 _Frame = new Frame_0001_04(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0001_04 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0001_04.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }


    public static String GetPower(String Name) {

        Frame_0010_02 _Frame = new Frame_0010_02();

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_02 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_02.class);

        // From here on, the getter and setter commands return _GetError instead of an empty string
        // when no reply arrives.
        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String SetPower(String Name, String Value) {

        // Value is passed to the frame constructor as given.
        Frame_0010_01 _Frame = new Frame_0010_01(Value);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_01 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_01.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String GetBaseBand(String Name) {

        Frame_0010_0C _Frame = new Frame_0010_0C();

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_0C _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_0C.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String SetBaseBand(String Name, String Value) {

        // Same set-and-confirm path as SetPower, using the 0010_0B frame.
        Frame_0010_0B _Frame = new Frame_0010_0B(Value);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_0B _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_0B.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String GetFrequency(String Name) {

        Frame_0010_04 _Frame = new Frame_0010_04();

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_04 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_04.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String SetFrequency(String Name, String Value) {

        // Same set-and-confirm path, using the 0010_03 frame.
        Frame_0010_03 _Frame = new Frame_0010_03(Value);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_03 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_03.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String SetTagUpdateParam(String Name, String Value) {

        // Same set-and-confirm path, using the 0010_09 frame.
        Frame_0010_09 _Frame = new Frame_0010_09(Value);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_09 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_09.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String SetReaderGPOState(String Name, String Value) {

        // Same set-and-confirm path, using the 0010_01 frame.
        Frame_0001_09 _Frame = new Frame_0001_09(Value);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0001_09 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0001_09.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String GetReaderProperty(String Name) {

        // The request takes no arguments; the reply text is returned as is.
        Frame_0010_00 _Frame = new Frame_0010_00();

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_00 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_00.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    public static String SetRF(String Name, String Value) {

        // Same set-and-confirm path, using the 0001_14 frame.
        Frame_0001_14 _Frame = new Frame_0001_14(Value);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0001_14 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0001_14.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }


    // Sends the frame without waiting for a response
    public static String Set_0101_00(String Name, byte antNumber, byte state) {

        Frame_0101_00 _Frame = new Frame_0101_00(antNumber, state);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        // No reply is read, so this returns the failure text in every case and tells the caller
        // nothing about the result.
        return _GetError;
    }


    public static String Get_0101_05(String Name) {

        Frame_0101_05 _Frame = new Frame_0101_05();

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        // Any reply to this frame is left for WaitResponse here.
        Frame_0101_05 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0101_05.class);

        return _Resp != null ? _Resp.GetReturnData() : _GetError;
    }



    // Sends the firmware file in 256-byte packets: packet 0 starts, -1 finishes and verifies
    public static boolean UpdateSoft(String Name, String updateFilePath) {

        boolean ERes = false;

        try {

            String UFilePath = "";

            // An empty string selects the default path. Null is not equal to "", reaches
            // FileInputStream and ends in the catch, returning false.
            if ("".equals(updateFilePath))
                UFilePath = _UpdateFilePath;
            else
                UFilePath = updateFilePath;

            FileInputStream is = new FileInputStream(UFilePath);

            // The buffer is sized by available(), and a single read fills it; len is the count
            // actually read.
            byte[] buffer = new byte[is.available()];

            int len = is.read(buffer);

            is.close();

            MyLog.P("Debug", "升级文件长度：" + len);

            if (len > 0) {
                byte[] updateData;
                int fLen = buffer.length;

                // Files of 100 MiB or more are rejected through the catch.
                if (fLen >= 100 * 1024 * 1024)

                    throw new Exception("文件最大不超过100M！");

                // Ceiling division. For example, a 1000-byte file gives 1000/256 = 3 remainder
                // 232, so 4 packets of 256, 256, 256 and 232 bytes.
                int framesum = fLen % 256 == 0 ? fLen / 256 : fLen / 256 + 1;

                updateData = buffer;

                byte[] data256 = new byte[256];
                // A start packet numbered 0 with empty data must get a reply ending in "0" before
                // any data is sent. The first data packet is then also numbered 0.
                if (UpdateBaseBand(Name, 0, new byte[]{}).endsWith("0")) {

                    int addLen = 0;

                    for (int i = 0; i < framesum; i++) {

                        // sp is the end offset of this packet. While it fits, the full 256 bytes
                        // are copied into the reused buffer.
                        int sp = addLen + 256;

                        if (sp <= fLen)

                            System.arraycopy(updateData, addLen, data256, 0, 256);

                        else {
                            // The last partial packet gets an array of exact length, 232 bytes in
                            // the example above, so no stale bytes are sent.
                            data256 = new byte[fLen - addLen];

                            System.arraycopy(updateData, addLen, data256, 0, data256.length);
                        }

                        String sbase = UpdateBaseBand(Name, i, data256);


                        // An empty reply means all three attempts in UpdateBaseBand went
                        // unanswered, and a reply ending in "1" is a rejection. Either aborts the
                        // update before the finish packet.
                        if (sbase == null || sbase.equals(""))
                            throw new Exception("升级文件超时！");
                        else
                            if (sbase.endsWith("1"))
                                throw new Exception("读写器返回失败！");
                            else
                                addLen += 256;
                    }
                } else
                    throw new Exception("升级文件超时！");

                // Packet number -1 with no data closes the transfer, and a reply ending in "0" is
                // taken as success.
                String sFail = UpdateBaseBand(Name, -1, new byte[]{});
                if (sFail.endsWith("0")) {
                    ERes = true;
                    MyLog.P("Debug", "升级成功！");
                } else
                    MyLog.P("Debug", "校验失败！");
            }
        } catch (Exception e) {

            MyLog.P("Debug", "升级基带软件发生异常：" + e.getMessage());
        }

        return ERes;
    }


    // Retries until a non-empty response is received
    public static String UpdateBaseBand(String Name, int packageSN, byte[] rData) {
        // Up to three attempts, each sending the same frame object again.
        final int loopCount = 3;


        String _Resp = "";

        Frame_0100_01 _Frame = new Frame_0100_01(packageSN, rData);


        for (int i = 0; i < loopCount; i++) {

            HP_CONNECT.get(Name).SendSingleFrame(_Frame);

            Frame_0100_01 _Resp1 = HP_CONNECT.get(Name).WaitResponse(Frame_0100_01.class);

            // A missing reply leaves _Resp as it was, so an empty string after the loop means no
            // reply on any attempt.
            if (_Resp1 != null)
                _Resp = _Resp1.GetReturnData();

            // Any non-empty reply, whether success or failure, stops the retries.
            if (!_Resp.equals(""))
                break;
        }

        return _Resp;
    }


    public static int GetReturnData(String Return) {

        int ERes = -1;
        try {
            // Takes the text before the first '|'. For example, "0|ok" gives 0. A null or
            // non-numeric field gives -1, which cannot be told apart from a real "-1".
            ERes = Integer.parseInt(Return.split("\\|")[0]);

        } catch (Exception e) {

        }

        return ERes;
    }


    public static String SendCustomCommand(String Name, String Frame) {

        String _Return = "";

        try {

            ArrayList<Byte> SourceList = new ArrayList<>();

            // frame header
            SourceList.add((byte) 0xAA);

            // The frame argument is a hex string without header or checksum.
            byte[] Data = Helper_String.hexStringToBytes(Frame);

            SourceList.addAll(Helper_String.BytesToArraylist(Data));

            // The CRC covers only the data bytes, not the 0xAA header, and is appended after them.
            // For example, "0102" becomes AA 01 02 followed by the CRC bytes.
            SourceList.addAll(Helper_String.BytesToArraylist(Helper_Protocol.CRC16_8005(Data, Data.length)));

            BaseFrame _Frame_0100_10 = new BaseFrame(Helper_String.ArraylisttoBytes(SourceList));

            if (_Frame_0100_10 != null)

                HP_CONNECT.get(Name).SendSingleFrame(_Frame_0100_10);

            // Waits for a reply of class BaseFrame. If none arrives, the call on null throws, the
            // catch handles it, and an empty string is returned.
            BaseFrame _Resp = HP_CONNECT.get(Name).WaitResponse(BaseFrame.class);

            _Return = _Resp.GetReturnData();


        } catch (Exception e) {

        }

        return _Return;
    }




    public static Boolean StartSearchDevice(ISearchDevice listen) {

        Boolean ERes = false;

        try {

            // The previous search, if any, is not stopped; only its reference is replaced.
            _DeviceSearch = new DeviceSearch(listen);

            _DeviceSearch.Start();

            ERes = true;
        } catch (Exception e) {

            MyLog.P("Debug", "搜索设备发生异常：" + e.getMessage());
        }

        return ERes;
    }


    public static void StopSearchDevice() {

        try {

            // When no search was ever started, the null reference throws, the catch handles it,
            // and the call does nothing.
            if (!_DeviceSearch.equals(null))

                _DeviceSearch.Stop();

        } catch (Exception e) {

        }
    }


    public static boolean OpenTcpServer(String IP, String Port, IAsynchronousMessage listen) {

        boolean ERes = false;

        try {

            // IP and port are passed to Listener as strings. A running LISTENER is replaced
            // without being closed first.
            LISTENER = new Listener(IP, Port, listen);

            LISTENER.Start();

            ERes = true;
        } catch (Exception e) {

            MyLog.P("Debug", e.getMessage());
        }

        return ERes;
    }


    public static void CloseTcpServer() {

        if (LISTENER != null) {
            try {
                LISTENER.Close();
            } catch (IOException e) {
                System.err.println("关闭监听错误：" + e.getMessage());
                e.printStackTrace();
            }
            // Cleared even when Close threw, so GetServerStartUp then reports false.
            LISTENER = null;
        }

        if (ISCLOSE_LISTENER_CHILD_CONNECT) {
            // iterate over a copy because CloseConn removes entries from HP_CONNECT
            for (Map.Entry<String, BaseConnect> entry : new ArrayList<>(HP_CONNECT.entrySet())) {

                BaseConnect _BaseConnect = entry.getValue();

                // Only entries with connection type 3 are closed; the other connections stay open.
                if (_BaseConnect._ConnectType == 3) {

                    CloseConn(entry.getKey());
                }
            }
        }
    }


    public static Boolean GetServerStartUp() {

        try {

            // With LISTENER null this throws, and the catch returns false.
            if (LISTENER.equals(null)) return false;

            // Reports the listener's own running flag.
            return LISTENER.isLisStartOrStop;
        } catch (Exception e) {

            return false;
        }
    }

    public static String GetSerialNum(String Name) {

        String ERes = _GetError;

        // From here on, commands catch RuntimeException, so an unknown Name returns _GetError
        // instead of throwing.
        try {
            Frame_0101_33 _Frame = new Frame_0101_33();

            HP_CONNECT.get(Name).SendSingleFrame(_Frame);

            Frame_0101_33 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0101_33.class);

            if (_Resp != null) {

                ERes = _Resp.GetReturnData();
            }

        } catch (RuntimeException e) {

        }

        return ERes;
    }

    public static String GetBluetoothDeviceSOC(String Name) {

        String ERes = _GetError;

        try {
            // Same guarded request-and-reply path as GetSerialNum, using the 0001_52 frame.
            Frame_0001_52 _Frame = new Frame_0001_52();

            HP_CONNECT.get(Name).SendSingleFrame(_Frame);

            Frame_0001_52 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0001_52.class);

            if (_Resp != null) {

                ERes = _Resp.GetReturnData();
            }

        } catch (RuntimeException e) {

        }

        return ERes;
    }


    public static String StartBluetoothDeviceScan(String Name) {

        String ERes = _GetError;

        try {
            // Same guarded path, using the 0001_53 frame.
            Frame_0001_53 _Frame = new Frame_0001_53();

            HP_CONNECT.get(Name).SendSingleFrame(_Frame);

            Frame_0001_53 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0001_53.class);

            if (_Resp != null) {

                ERes = _Resp.GetReturnData();
            }

        } catch (RuntimeException e) {

        }

        return ERes;
    }

    public static String SetBeep(String Name, int Flag) {

        String ERes = _GetError;

        try {
            // Flag is sent as its decimal text, so 1 becomes "1".
            Frame_0001_1E _Frame = new Frame_0001_1E(Flag + "");

            HP_CONNECT.get(Name).SendSingleFrame(_Frame);

            Frame_0001_1E _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0001_1E.class);

            if (_Resp != null) {

                ERes = _Resp.GetReturnData();
            }

        } catch (RuntimeException e) {

        }

        return ERes;
    }

    public static String QtTagOption(String Name, String FeaturePacket) throws InterruptedException {

        // Returns an empty string on no reply, like the tag operations, and has no try block.
        Frame_0010_14 _Frame = new Frame_0010_14(FeaturePacket);

        HP_CONNECT.get(Name).SendSingleFrame(_Frame);

        Frame_0010_14 _Resp = HP_CONNECT.get(Name).WaitResponse(Frame_0010_14.class);

        return _Resp != null ? _Resp.GetReturnData() : "";
    }

    public static String GetVER() {

        // Fixed library version text; it does not query any reader.
        return "V2.10";
    }
}
