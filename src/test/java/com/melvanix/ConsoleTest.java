/*
 * Runs the Example and MainClass console programs on their own threads against a ReaderDevice
 * listening on loopback, feeding typed lines through a pipe installed as System.in and capturing
 * System.out into a buffer. Each test polls the captured text until an expected line appears or a
 * deadline passes, then sends lines expected to end the program and checks its thread finished
 * within five seconds. setUp and tearDown swap and restore the standard streams, close every SDK
 * connection and stop the device.
 */
package com.melvanix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import reader.ReaderDevice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The console programs, fed typed commands, against the reader stand-in.
 */
public class ConsoleTest {

    /**
     * Collects everything the programs print; read back as UTF-8 because the output contains
     * full-width colons.
     */
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();
    private PrintStream mOldOut;
    private InputStream mOldIn;
    private ReaderDevice mDevice;

    @Before
    public void setUp() throws Exception {
        mOldOut = System.out;
        mOldIn = System.in;
        System.setOut(new PrintStream(mOut, true, "UTF-8"));
        mDevice = new ReaderDevice("stubs/reader/reader/tags.txt");
        // Port 0 lets the system pick a free port, read back later through mPort.
        mDevice.Listen(0);
    }

    @After
    public void tearDown() throws Exception {
        System.setOut(mOldOut);
        System.setIn(mOldIn);
        // Closes any connection a program left open so it cannot carry into the next test.
        RFIDReader.CloseAllConnect();
        mDevice.Close();
    }

    private String Out() throws Exception {
        return mOut.toString("UTF-8");
    }

    @Test
    public void exampleConnectsAndStopsTheReaderItOpened() throws Exception {
        PipedOutputStream keys = new PipedOutputStream();
        System.setIn(new PipedInputStream(keys));
        Thread main = new Thread(new Runnable() {
            public void run() {
                Example.main(new String[]{"127.0.0.1:" + mDevice.mPort});
            }
        });
        main.start();
        keys.write("go\n".getBytes());
        keys.flush();
        // the sample's own line: the SDK's debug output also starts with "EPC：" but has no TID
        String tag = "EPC：E20000172211014418900001 TID：E2801105200071F6A8C30A01";
        long end = System.currentTimeMillis() + 5000;
        // Polls every 100 ms for up to 5 s; the assertions below print the whole output if the
        // line never appeared.
        while (!Out().contains(tag) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // Expected to end Example, checked below by the thread finishing within 5 s.
        keys.write("stop\n".getBytes());
        keys.flush();
        main.join(5000);
        assertFalse(main.isAlive());
        assertTrue(Out(), Out().contains(tag));
        assertTrue(Out(), Out().contains("connection success..."));
        assertTrue(Out(), Out().contains("Reading..."));
        // Any printed exception text fails the test even when the tag was read.
        assertFalse(Out(), Out().contains("Exception"));
    }

    @Test
    public void mainClassListsInterfacesFindsDevicesAndExits() throws Exception {
        mDevice.StartAnnounce();
        PipedOutputStream keys = new PipedOutputStream();
        System.setIn(new PipedInputStream(keys));
        Thread main = new Thread(new Runnable() {
            public void run() {
                MainClass.main(new String[0]);
            }
        });
        main.start();
        // Both entries sit buffered in the pipe and are read as MainClass asks for input.
        keys.write("5\n3\n".getBytes());
        keys.flush();
        // Matches output holding a line that is exactly OK and, later, a line that is only four
        // dot-separated numbers; (?s) lets .* span newlines.
        Pattern found = Pattern.compile("(?s).*\nOK\n.*\n\\d+\\.\\d+\\.\\d+\\.\\d+\n.*");
        // Discovery gets 20 s, longer than the other waits in these tests.
        long end = System.currentTimeMillis() + 20000;
        while (!found.matcher(Out()).matches() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // The loopback interface, named lo on Linux, must appear in the listing.
        assertTrue(Out(), Out().contains("name:lo"));
        assertTrue("no device found: " + Out(), found.matcher(Out()).matches());
        keys.write("4\n9\n".getBytes());
        keys.flush();
        main.join(5000);
        assertFalse(main.isAlive());
    }
}
