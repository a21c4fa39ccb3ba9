package com.melvanix;

import com.melvanix.ClouInterface.IAsynchronousMessage;
import com.melvanix.Connect.BaseConnect;
import com.melvanix.Enumeration.eGPO;
import com.melvanix.Enumeration.eGPOState;
import com.melvanix.Enumeration.eLockArea;
import com.melvanix.Enumeration.eLockType;
import com.melvanix.Enumeration.eRF_Range;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Enumeration.eWF_Mode;
import com.melvanix.Enumeration.eFCC_902_to_928MHz;
import com.melvanix.Protocol.Frame_0101_33;
import com.melvanix.Protocol.Tag_Model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import reader.ReaderDevice;
import reader.ReaderEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The SDK against the reader stand-in (stubs/reader) on loopback TCP, and on a pty for the serial port.
 */
public class RFIDReaderTest {

    static final String EPC1 = "E20000172211014418900001";
    static final String EPC2 = "E20000172211014418900002";
    static final String EPC3 = "300833B2DDD9014000000003";

    ReaderDevice mDevice;
    String mName;
    /**
     * One collector shared by every connection a test opens, so their events interleave in one
     * queue.
     */
    final Messages mMsg = new Messages();

    /** 收集回调 */
    static class Messages implements IAsynchronousMessage {
        /**
         * Filled from SDK callback threads and drained by the test thread; events not waited for
         * stay queued for the next Until in the same test.
         */
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();

        public void WriteLog(String msg) {
        }

        public void WriteDebugMsg(String msg) {
            // Only heartbeat debug lines become events, so a test can wait for a heartbeat to have
            // gone out.
            if (msg.startsWith("Send Heartbeats")) {
                events.add("heartbeat");
            }
        }

        public void OutPutTags(Tag_Model model) {
            // 6B tags are recorded by TID, others by EPC then TID, with user data appended only
            // when non-empty; a 6C tag read without TID ends in a trailing space, which the
            // expected strings include.
            events.add(model._TagType + " " + (model._TagType.equals("6B") ? model._TID : model._EPC + " " + model._TID)
                    + (model._UserData.length() > 0 ? " " + model._UserData : ""));
        }

        public void OutPutTagsOver() {
            events.add("over");
        }

        public void PortConnecting(String ReaderName) {
            // Records the connection key, used to learn the name a dialling-in device gets.
            events.add("connect " + ReaderName);
        }

        public void PortClosing(String ReaderName) {
        }

        public void GPIControlMsg(int EventFrom, int LinkNum, int InputNum) {
            events.add("gpi " + EventFrom + "," + LinkNum + "," + InputNum);
        }

        public void OutPutScanData(byte[] result) {
        }

        /** 直到 last 出现为止收到的事件 */
        List<String> Until(String last) throws InterruptedException {
            // Waits up to 5 s per event, not in total, and fails listing the events so far; the
            // matching event is kept as the last element, and startsWith means Until("6B") stops
            // at any 6B line.
            List<String> list = new ArrayList<String>();
            String e;
            do {
                e = events.poll(5, TimeUnit.SECONDS);
                assertNotNull("timed out waiting for " + last + ", got " + list, e);
                list.add(e);
            } while (!e.startsWith(last));
            return list;
        }
    }

    static int FreePort() throws Exception {
        // Binds an ephemeral port and releases it, giving a port with nothing listening on it at
        // that moment.
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    @Before
    public void setUp() throws Exception {
        mDevice = new ReaderDevice("stubs/reader/reader/tags.txt");
        // Listen(0) returns the chosen port; the connection key is host:port.
        mName = "127.0.0.1:" + mDevice.Listen(0);
        assertTrue(RFIDReader.CreateTcpConn(mName, mMsg));
    }

    @After
    public void tearDown() throws Exception {
        RFIDReader.CloseAllConnect();
        mDevice.Close();
    }

    @Test
    public void connectsAndClosesOverTcp() throws Exception {
        assertEquals(ReaderDevice.NAME, RFIDReader.GetSerialNum(mName));
        // A second connection under an existing key is refused.
        assertFalse("same key twice", RFIDReader.CreateTcpConn(mName, mMsg));
        RFIDReader.CloseConn(mName);
        // Closing removes the key from HP_CONNECT.
        assertFalse(RFIDReader.HP_CONNECT.containsKey(mName));
        // Nothing listens on the freed port, so the connect returns false.
        assertFalse(RFIDReader.CreateTcpConn("127.0.0.1:" + FreePort(), mMsg));
    }

    @Test
    public void reopensASerialPortAndAnswersItsFirstRequest() throws Exception {
        // the serial port is a pty made by script (util-linux), the reader stand-in on its master side
        Process pty = new ProcessBuilder("script", "-qc", "tty; exec sleep 600", "/dev/null").start();
        try {
            StringBuilder tty = new StringBuilder();
            // script prints the tty path first; it is read byte by byte up to the newline so the
            // rest of the stream can go to the engine.
            for (int c; (c = pty.getInputStream().read()) != '\n' && c != -1; ) {
                tty.append((char) c);
            }
            // The engine answers on the master side whatever the SDK writes to the tty.
            new ReaderEngine(mDevice).Start(pty.getInputStream(), pty.getOutputStream());
            // Serial keys are device path:baud.
            String name = tty.toString().trim() + ":115200";
            assertTrue(RFIDReader.CreateSerialConn(name, mMsg));
            assertEquals(ReaderDevice.NAME, RFIDReader.GetSerialNum(name));
            RFIDReader.CloseConn(name);
            // Reconnecting after CloseConn must open the port again and get a reply to its first
            // request.
            assertTrue(RFIDReader.CreateSerialConn(name, mMsg));
            assertEquals(ReaderDevice.NAME, RFIDReader.GetSerialNum(name));
        } finally {
            pty.destroy();
        }

        // A temp file deleted at once gives a path that does not exist, so the serial connect must
        // fail.
        File missing = File.createTempFile("tty", "");
        missing.delete();
        assertFalse(RFIDReader.CreateSerialConn(missing.getPath() + ":115200", mMsg));
    }

    @Test
    public void keepsAReplyNotYetTakenWhenAnsweringAHeartbeat() throws Exception {
        // Heartbeats on with interval 1; the wait below confirms one has been sent.
        assertEquals("0|OK", RFIDReader._Config.SetHeartbeat(mName, "1"));
        mMsg.Until("heartbeat");
        BaseConnect connect = RFIDReader.HP_CONNECT.get(mName);
        // Sends without waiting; the reply is fetched later with WaitResponse, after another
        // heartbeat.
        assertTrue(connect.SendSingleFrame(new Frame_0101_33()));
        // the reply is stored before the next heartbeat, a second later, is answered
        mMsg.Until("heartbeat");
        // WaitResponse finds the earlier reply by its frame class.
        assertEquals(ReaderDevice.NAME, connect.WaitResponse(Frame_0101_33.class).GetReturnData());
    }

    @Test
    public void readsTagsWithCallbacks() throws Exception {
        // Antenna 1, single read: two tags with TIDs, then the round end.
        assertEquals(0, RFIDReader._Tag6C.GetEPC_TID(mName, 1, eReadType.Single));
        assertEquals(Arrays.asList("6C " + EPC1 + " E2801105200071F6A8C30A01", "6C " + EPC2 + " E2801105200071F6A8C30A02", "over"),
                mMsg.Until("over"));
        // Matching on EPC2 returns only that tag, with no TID.
        assertEquals(0, RFIDReader._Tag6C.GetEPC_MatchEPC(mName, 3, eReadType.Single, EPC2));
        assertEquals(Arrays.asList("6C " + EPC2 + " ", "over"), mMsg.Until("over"));
        assertEquals(0, RFIDReader._Tag6B.Get6B(mName, 1, 0, 0));
        assertEquals(Arrays.asList("6B E004010012345678", "over"), mMsg.Until("over"));
        // GB tags are read through a new TagGB rather than a field of RFIDReader.
        assertEquals(0, new TagGB().GetGB(mName, 4, eReadType.Single));
        assertEquals(Arrays.asList("GB A1B2C3D4E5F60718293A4B5C ", "over"), mMsg.Until("over"));

        // 连续读卡直到停止
        assertEquals(0, RFIDReader._Tag6C.GetEPC(mName, 2, eReadType.Inventory));
        // Drops the first inventory round, so the check below looks at a later round, which must
        // hold only EPC3.
        mMsg.Until("over");
        assertEquals(Arrays.asList("6C " + EPC3 + " ", "over"), mMsg.Until("over"));
        // Stops the continuous read through a new UHFConifg.
        assertEquals(0, new UHFConifg().Stop(mName));
    }

    @Test
    public void readsSixBUserData() throws Exception {
        // Consistent with start and length in the last two arguments: from 0 four bytes give
        // 00112233, and from 2 three bytes give 223344 in the next call.
        assertEquals(0, RFIDReader._Tag6B.Get6B_UserData(mName, 1, 0, 0, 0, 4));
        assertEquals(Arrays.asList("6B E004010012345678 00112233", "over"), mMsg.Until("over"));
        assertEquals(0, RFIDReader._Tag6B.Get6B_UserData_MatchTID(mName, 1, 0, 0, 2, 3, "E004010012345678"));
        assertEquals(Arrays.asList("6B E004010012345678 223344", "over"), mMsg.Until("over"));
    }

    @Test
    public void pollsSixCAndSixBAndListReads() throws Exception {
        // each round ends by the round-end callback, not by the 10 s wait
        assertEquals("0|OK！", RFID_Option.Get6C_6B(mName, "2|0", "1|0|0"));
        List<String> events = mMsg.Until("6B");
        assertTrue(events.toString(), events.contains("6C " + EPC3 + " "));
        // a restart takes over the running loop, so each later round reads the 6C tag once
        assertEquals("0|OK！", RFID_Option.Get6C_6B(mName, "2|0", "1|0|0"));
        // Skips one round, so the next one collected is a whole round of the restarted loop.
        mMsg.Until("6B");
        events = mMsg.Until("6B");
        // frequency counts exact matches, so two loops reading at once would show EPC3 twice.
        assertEquals(events.toString(), 1, Collections.frequency(events, "6C " + EPC3 + " "));
        assertEquals("0|OK！", RFID_Option.STOP_6C_6B(mName));

        // A second device on its own port for ListRead, which opens its own connection.
        ReaderDevice device = new ReaderDevice("stubs/reader/reader/tags.txt");
        String second = "127.0.0.1:" + device.Listen(0);
        ListRead list = new ListRead();
        // Reader number 1 is bound to the second device's key.
        assertTrue(list.AddSingleReader(1, second, mMsg));
        assertTrue(list.StartRead(1, "2|0"));
        mMsg.Until("6C " + EPC3);
        list.StopRead();
        list.Release();
        // Release must close the connection ListRead opened.
        assertFalse(RFIDReader.HP_CONNECT.containsKey(second));
        device.Close();
    }

    @Test
    public void writesThenReadsBackAnEpc() throws Exception {
        String epc = "ABCDEF0123456789ABCDEF01";
        // Rewrites the EPC of the tag found by matching EPC2.
        assertEquals(0, RFIDReader._Tag6C.WriteEPC_MatchEPC(mName, 1, epc, EPC2, 0));
        assertEquals(0, RFIDReader._Tag6C.WriteUserData(mName, 1, "12345678", 0));
        // The new EPC appears with EPC2's old TID and user data 00000000, while the first tag
        // shows 12345678.
        assertEquals(0, RFIDReader._Tag6C.GetEPC_TID_UserData(mName, 1, eReadType.Single, 0, 2));
        List<String> events = mMsg.Until("over");
        assertTrue(events.toString(), events.contains("6C " + EPC1 + " E2801105200071F6A8C30A01 12345678"));
        assertTrue(events.toString(), events.contains("6C " + epc + " E2801105200071F6A8C30A02 00000000"));
        assertFalse(events.toString().contains(EPC2));
        // Matching an EPC that no tag has returns 10.
        assertEquals(10, RFIDReader._Tag6C.WriteEPC_MatchEPC(mName, 1, epc, "0000", 0));
    }

    @Test
    public void writesUserDataAtAWordOffset() throws Exception {
        // Word offset 2 is byte offset 4, so the read back shows AABB in bytes 4 and 5:
        // 00112233AABB6677.
        assertEquals(0, RFIDReader._Tag6C.WriteUserData(mName, 1, "AABB", 2));
        assertEquals(0, RFIDReader._Tag6C.GetEPC_TID_UserData(mName, 1, eReadType.Single, 0, 4));
        List<String> events = mMsg.Until("over");
        assertTrue(events.toString(), events.contains("6C " + EPC1 + " E2801105200071F6A8C30A01 00112233AABB6677"));
    }

    @Test
    public void killsTheTagWhoseTidMatches() throws Exception {
        // Kills the tag whose TID matches, using password 12345678; the following read finds only
        // EPC2.
        assertEquals(0, RFIDReader._Tag6C.Destroy_MatchTID(mName, 1, "12345678", "E2801105200071F6A8C30A01", 0));
        RFIDReader._Tag6C.GetEPC(mName, 1, eReadType.Single);
        assertEquals(Arrays.asList("6C " + EPC2 + " ", "over"), mMsg.Until("over"));
    }

    @Test
    public void refusesWritesToLockedTagsAndKillsOnlyWithThePassword() throws Exception {
        Tag6C tag = RFIDReader._Tag6C;
        // After a plain lock of the EPC area a write fails with 7, the code FrameTest shows as
        // data area locked.
        assertEquals(0, tag.Lock_MatchEPC(mName, 1, eLockArea.epc, eLockType.Lock, EPC1, 2));
        assertEquals(7, tag.WriteEPC_MatchEPC(mName, 1, "1111", EPC1, 0));
        // After a permanent lock even unlocking fails with 7.
        assertEquals(0, tag.Lock_MatchEPC(mName, 1, eLockArea.epc, eLockType.PermLock, EPC1, 2));
        assertEquals(7, tag.Lock_MatchEPC(mName, 1, eLockArea.epc, eLockType.Unlock, EPC1, 2));

        // A wrong password gives 8, and the right one against EPC2 also gives 8, so that tag's
        // password differs.
        assertEquals(8, tag.Destroy_MatchEPC(mName, 1, "00000000", EPC1, 0));
        assertEquals(8, tag.Destroy_MatchEPC(mName, 1, "12345678", EPC2, 0));
        assertEquals(0, tag.Destroy_MatchEPC(mName, 1, "12345678", EPC1, 0));
        tag.GetEPC(mName, 1, eReadType.Single);
        assertEquals(Arrays.asList("6C " + EPC2 + " ", "over"), mMsg.Until("over"));

        // Locks 6B byte 4; a two-byte write at 3 covers it and fails with 7, while a write at 0
        // does not.
        assertEquals(0, RFIDReader._Tag6B.Lock6B(mName, 1, "E004010012345678", 4));
        assertEquals(7, RFIDReader._Tag6B.Write6B(mName, 1, "E004010012345678", 3, "AABB"));
        assertEquals(0, RFIDReader._Tag6B.Write6B(mName, 1, "E004010012345678", 0, "AABB"));
    }

    @Test
    public void setsThenGetsReaderConfiguration() throws Exception {
        ReaderConfig config = RFIDReader._Config;
        // Only antennas 1 and 2 are set; antenna 3 reads back 30.
        HashMap<Integer, Integer> power = new HashMap<Integer, Integer>();
        power.put(1, 20);
        power.put(2, 25);
        assertEquals(0, config.SetANTPowerParam(mName, power));
        HashMap<Integer, Integer> read = config.GetANTPowerParam(mName);
        assertEquals(Integer.valueOf(20), read.get(1));
        assertEquals(Integer.valueOf(25), read.get(2));
        assertEquals(Integer.valueOf(30), read.get(3));

        assertEquals(0, config.SetReaderRF(mName, eRF_Range.FCC_902_to_928MHz));
        assertEquals(eRF_Range.FCC_902_to_928MHz, config.GetReaderRF(mName));
        assertEquals(0, config.SetReaderWorkFrequency_FCC_902_to_928MHz(mName, eWF_Mode.Specified,
                new ArrayList<eFCC_902_to_928MHz>(Arrays.asList(eFCC_902_to_928MHz._902_75MHz, eFCC_902_to_928MHz._903_25MHz))));
        // The work frequency reads back as mode|range|channels in MHz.
        assertEquals("Specified|FCC_902_to_928MHz|902.75,903.25", config.GetReaderWorkFrequency(mName));

        assertEquals(0, config.SetReaderAutoSleepParam(mName, true, "300"));
        assertEquals("Open|300", config.GetReaderAutoSleepParam(mName));
        assertEquals(0, config.SetReaderNetworkPortParam(mName, "192.168.5.9", "255.255.255.0", "192.168.5.1"));
        assertEquals("192.168.5.9|255.255.255.0|192.168.5.1", config.GetReaderNetworkPortParam(mName));

        assertEquals(0, new UHFConifg().SetReaderRestoreFactory(mName));
        // Factory restore sets the RF range back to GB_920_to_925MHz.
        assertEquals(eRF_Range.GB_920_to_925MHz, config.GetReaderRF(mName));
        // A malformed power string is refused with a text message instead of a number.
        assertEquals("Parameters error！", RFID_Option.SetReaderPower(mName, "1,x"));
    }

    @Test
    public void drivesGpoUpdatesFirmwareAndSendsCustomCommands() throws Exception {
        HashMap<eGPO, eGPOState> gpo = new HashMap<eGPO, eGPOState>();
        gpo.put(eGPO._2, eGPOState.High);
        assertEquals(0, RFIDReader._Config.SetReaderGPOState(mName, gpo));
        // Setting GPO 2 High raises a GPI callback 2,1,0, and input 2 reads back High.
        assertEquals("gpi 2,1,0", mMsg.Until("gpi").get(0));
        assertEquals("1,Low&2,High&3,Low&4,Low", RFIDReader._Config.GetReaderGPIState(mName));

        // 1000 bytes where i cast to byte wraps every 256, so the device's received copy can be
        // compared whole.
        byte[] firmware = new byte[1000];
        for (int i = 0; i < firmware.length; i++) {
            firmware[i] = (byte) i;
        }
        File file = File.createTempFile("firmware", ".bin");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        out.write(firmware);
        out.close();
        // The device keeps the bytes it received in mFirmware.
        assertTrue(RFIDReader.UpdateSoft(mName, file.getPath()));
        assertArrayEquals(firmware, mDevice.mFirmware);

        // 0101_33 请求 → 应答数据为读写器名称的十六进制
        assertEquals("5246494420526561646572", RFIDReader.SendCustomCommand(mName, "05330000"));
    }

    @Test
    public void acceptsReadersOnTheTcpServer() throws Exception {
        int port = FreePort();
        // Address and port are passed as strings; the server must then report it is running.
        assertTrue(RFIDReader.OpenTcpServer("127.0.0.1", String.valueOf(port), mMsg));
        assertTrue(RFIDReader.GetServerStartUp());
        ReaderDevice device = new ReaderDevice("stubs/reader/reader/tags.txt");
        device.ConnectTo("127.0.0.1", port);
        // The accepted connection's key is whatever PortConnecting reports.
        String key = mMsg.Until("connect").get(0).substring("connect ".length());
        assertEquals(ReaderDevice.NAME, RFIDReader.GetSerialNum(key));
        RFIDReader.CloseTcpServer();
        assertFalse(RFIDReader.GetServerStartUp());
        // Closing the server drops the connections it accepted but keeps the one opened in setUp.
        assertFalse(RFIDReader.HP_CONNECT.containsKey(key));
        assertTrue(RFIDReader.HP_CONNECT.containsKey(mName));
    }
}
