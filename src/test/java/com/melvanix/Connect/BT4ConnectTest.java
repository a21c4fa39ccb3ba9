/*
 * Runs under Robolectric to check the Bluetooth path of RFIDReader end to end. A shadow adapter
 * reports one bonded device named RFID-Gun, the SDK connects to it by name, and the test pulls
 * that connection's private socket out by reflection to wire a ReaderEngine to the shadow socket's
 * streams. Tags then come back through IAsynchronousMessage callbacks into a queue that the test
 * drains with timeouts.
 */
package com.melvanix.Connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.melvanix.ClouInterface.IAsynchronousMessage;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Protocol.Tag_Model;
import com.melvanix.RFIDReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import reader.ReaderDevice;
import reader.ReaderEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bluetooth (SPP) connection: the RFCOMM socket's streams are joined to the reader stand-in's engine.
 */
@RunWith(RobolectricTestRunner.class)
public class BT4ConnectTest {

    @Test
    public void readsTagsOverBluetooth() throws Exception {
        BluetoothDevice gun = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(gun).setName("RFID-Gun");
        // The name list asserted below must equal exactly this one bonded device.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(gun));
        assertTrue(RFIDReader.isSupportBluetooth());
        assertEquals(Collections.singletonList("RFID-Gun"), RFIDReader.GetBT4DeviceStrList());

        // Callbacks arrive on SDK threads, so results pass through a blocking queue; "over" marks
        // the end of a read round.
        final LinkedBlockingQueue<String> epcs = new LinkedBlockingQueue<String>();
        IAsynchronousMessage msg = new IAsynchronousMessage() {
            public void WriteLog(String m) {
            }

            public void WriteDebugMsg(String m) {
            }

            public void OutPutTags(Tag_Model model) {
                epcs.add(model._EPC);
            }

            public void OutPutTagsOver() {
                epcs.add("over");
            }

            public void PortConnecting(String name) {
            }

            public void PortClosing(String name) {
            }

            public void GPIControlMsg(int a, int b, int c) {
            }

            public void OutPutScanData(byte[] data) {
            }
        };
        assertTrue(RFIDReader.CreateBT4Conn("RFID-Gun", msg));
        // The shadow socket is reachable only through BT4Connect's private socket field on the
        // connection registered under the device name.
        Field field = BT4Connect.class.getDeclaredField("socket");
        field.setAccessible(true);
        ShadowBluetoothSocket socket = shadowOf((BluetoothSocket) field.get(RFIDReader.HP_CONNECT.get("RFID-Gun")));
        ReaderEngine engine = new ReaderEngine(new ReaderDevice("stubs/reader/reader/tags.txt"));
        // The engine reads what the SDK writes and writes what the SDK reads, playing the reader
        // side of the link.
        engine.Start(socket.getOutputStreamSink(), socket.getInputStreamFeeder());

        // Confirms a request and reply round trip over the joined streams before any tag is read.
        assertEquals(ReaderDevice.NAME, RFIDReader.GetSerialNum("RFID-Gun"));
        engine.TriggerRead();
        // Each poll waits up to 5 s, so a missing callback fails on null instead of hanging.
        assertEquals("E20000172211014418900001", epcs.poll(5, TimeUnit.SECONDS));
        assertEquals("E20000172211014418900002", epcs.poll(5, TimeUnit.SECONDS));
        assertEquals("300833B2DDD9014000000003", epcs.poll(5, TimeUnit.SECONDS));
        assertEquals("over", epcs.poll(5, TimeUnit.SECONDS));
        RFIDReader.CloseConn("RFID-Gun");
    }
}
