/*
 * Drives a booked car check from login to the passed list under Robolectric. It fakes one bonded
 * Bluetooth device and a ReaderDevice holding two more tags. The booked row is used to dial the
 * owner and then to open the check screen. A ReaderEngine is then attached to the shadow socket
 * that BT4Connect opened. A trigger read brings the part count from 0/2 to 2/2, the check is sent,
 * and the car must reappear under 验车通过 with both parts passed. A second test pulls up the booked
 * list with the server down. The list and shown helpers find a tab's ListView by its fragment's
 * "type" argument and wait for a TextView's text.
 */
package dranonex.com.yichatong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import dranonex.com.yichatong.JobTest;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.db.DataBase;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melvanix.Connect.BT4Connect;
import com.melvanix.RFIDReader;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;

import reader.ReaderDevice;
import reader.ReaderEngine;
import reader.Tag;

/** A booked car check: the owner dialled, the parts' tags read by the Bluetooth RFID gun, the check sent. */
@RunWith(RobolectricTestRunner.class)
public class CheckCarJobTest extends JobTest {

    @Test
    public void readsTheCarsTagsOverBluetoothAndTheCarPasses() throws Exception {
        // The device is bonded before the connect dialog opens, because the dialog's spinner is
        // later expected to hold exactly one entry named RFID-Gun.
        BluetoothDevice gun = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(gun).setName("RFID-Gun");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(gun));
        // the car's two bound parts are in the gun's field, among the reader's other tags
        ReaderDevice reader = new ReaderDevice("stubs/reader/reader/tags.txt");
        // Two tags are added to those the reader already holds; the check screen later expects
        // 2/2, one per bound part of the car.
        reader.mTags.add(Tag.Parse("6C 1 -50 E2801160600002092A3B4C11 E2801105200071F6A8C30B11 0000000000000000 00000000 00000000"));
        reader.mTags.add(Tag.Parse("6C 2 -54 E2801160600002092A3B4C12 E2801105200071F6A8C30B12 0000000000000000 00000000 00000000"));

        MainActivity main = login("lisi", "654321");
        tapHomeIcon(main, "验车");
        // The controller is kept rather than only its activity, so the list screen can be paused
        // and resumed later to show the moved car.
        ActivityController<CheckCarActivity> tasks = Robolectric.buildActivity(CheckCarActivity.class, next(main, CheckCarActivity.class)).setup();
        ListView booked = list(tasks.get(), "已预约");
        View car = waitForRow(booked, "车牌：苏A22222");
        car.findViewById(R.id.lay_tel).performClick();
        // Confirming the dialog is what starts the dial; the intent must carry the owner's number
        // as a tel: URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Intent dial = shadowOf(tasks.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());

        // Clicking through the ListView with the row's own position stands for a tap on the row,
        // which should store check_oid before TempCheckCarDetailActivity starts.
        booked.performItemClick(car, booked.getPositionForView(car), 0);
        Intent toCheck = next(tasks.get(), TempCheckCarDetailActivity.class);
        assertEquals("903", DataBase.getString("check_oid"));
        final TempCheckCarDetailActivity check = Robolectric.buildActivity(TempCheckCarDetailActivity.class, toCheck).setup().get();
        // No part has been read yet, so the count starts at 0 of the car's 2 parts.
        shown(check, R.id.tv_part_count, "0/2");

        // connect the gun: Bluetooth, the paired device, 连接
        check.findViewById(R.id.tv_bluetooth).performClick();
        AlertDialog connect = ShadowAlertDialog.getLatestAlertDialog();
        // The spinner is filled asynchronously, so the test waits for exactly one adapter entry
        // before reading the selected name.
        final Spinner devices = connect.findViewById(R.id.sp_bt4ConnectParam);
        waitFor("the paired devices", new Condition() {
            @Override
            public boolean met() {
                return devices.getAdapter() != null && devices.getAdapter().getCount() == 1;
            }
        });
        assertEquals("RFID-Gun", devices.getSelectedItem());
        connect.findViewById(R.id.btn_ConnectReader).performClick();
        waitFor("the Bluetooth socket", new Condition() {
            @Override
            public boolean met() {
                // HP_CONNECT is keyed by device name; its entry appearing marks the connect as
                // done, and the socket below is read from it.
                return RFIDReader.HP_CONNECT.get("RFID-Gun") != null;
            }
        });
        // The socket is a private field of BT4Connect, so it is read reflectively to reach its
        // Robolectric shadow.
        Field field = BT4Connect.class.getDeclaredField("socket");
        field.setAccessible(true);
        ShadowBluetoothSocket socket = shadowOf((BluetoothSocket) field.get(RFIDReader.HP_CONNECT.get("RFID-Gun")));
        ReaderEngine engine = new ReaderEngine(reader);
        // The engine gets the socket's output sink, which holds what the app writes, and its input
        // feeder, which supplies what the app reads, so it can answer the app's commands as the
        // gun would.
        engine.Start(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
        waitForToast("蓝牙连接成功，请按下扫码枪手柄，开启美好验车吧");

        // Stands for a trigger pull on the gun; the two parts' tags then bring the count to 2/2.
        engine.TriggerRead();
        shown(check, R.id.tv_part_count, "2/2");
        check.findViewById(R.id.tv_checkcar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitForToast("验车成功");
        // The gun's connection is closed by its name once the check has been sent.
        RFIDReader.CloseConn("RFID-Gun");

        // the car has moved to 验车通过, each part passed
        tasks.pause().resume();
        ListView passed = list(tasks.get(), "验车通过");
        View done = waitForRow(passed, "车牌：苏A22222");
        passed.performItemClick(done, passed.getPositionForView(done), 0);
        CheckCarPartBaoceDetailActivity detail = Robolectric.buildActivity(CheckCarPartBaoceDetailActivity.class,
                next(tasks.get(), CheckCarPartBaoceDetailActivity.class)).setup().get();
        final ListView parts = detail.findViewById(R.id.lv);
        // Both part rows of the passed car must show the passed status, not only one of them.
        assertEquals("验件通过", ((TextView) waitForRow(parts, "后保险杠皮").findViewById(R.id.tv_pj_detail_fm_status)).getText().toString());
        assertEquals("验件通过", ((TextView) waitForRow(parts, "右后尾灯").findViewById(R.id.tv_pj_detail_fm_status)).getText().toString());
    }

    @Test
    public void aPullUpWithoutNetworkSaysSo() throws Exception {
        MainActivity main = login("lisi", "654321");
        tapHomeIcon(main, "验车");
        CheckCarActivity tasks = Robolectric.buildActivity(CheckCarActivity.class, next(main, CheckCarActivity.class)).setup().get();
        ListView booked = list(tasks, "已预约");
        waitForRow(booked, "车牌：苏A22222");
        // A booked row must have loaded first, so that the list that is pulled up already has
        // content.
        pullUpWithTheServerDown(booked, "无网络连接");
    }

    /**
     * Returns null when no fragment's "type" argument matches, and the caller then fails on the
     * null list.
     */
    private static ListView list(CheckCarActivity tasks, String type) {
        for (Fragment page : tasks.getSupportFragmentManager().getFragments()) {
            if (type.equals(page.getArguments().getString("type"))) {
                // PullToRefreshListView wraps the real ListView, which getRefreshableView returns.
                return ((PullToRefreshListView) page.getView().findViewById(R.id.lv)).getRefreshableView();
            }
        }
        return null;
    }

    /**
     * Waits instead of asserting once, because the text is set only after asynchronous work
     * finishes.
     */
    private static void shown(final Activity screen, final int id, final String value) {
        waitFor(value, new Condition() {
            @Override
            public boolean met() {
                return value.equals(((TextView) screen.findViewById(id)).getText().toString());
            }
        });
    }
}
