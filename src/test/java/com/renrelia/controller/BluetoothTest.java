/*
 * Robolectric tests that drive the real screens through the Robot helper. A fake LE scan fills the
 * device picker, a connect writes to or reports on the robot, and replies fed back reach
 * BluetoothManager's singleton. Each test starts MainActivity with Robot.start(true). Results are
 * checked through shadows of the adapter, dialogs, toasts and drawables, or through lists the test
 * records from listeners.
 */
package com.renrelia.controller;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrelia.controller.Activity.DemoMotionActivity;
import com.renrelia.controller.Activity.MainActivity;
import com.renrelia.controller.Bluetooth.BluetoothHelper;
import com.renrelia.controller.Bluetooth.BluetoothManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device list, connecting and disconnecting through BluetoothService, and the robot's replies
 * reaching BluetoothManager.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {

    @Test
    public void listsEachDeviceOnceRescansFromAnEmptyListAndAPickEndsTheRefreshes() throws Exception {
        MainActivity main = Robot.start(true);
        main.findViewById(R.id.btBluetooth).performClick();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice robot = adapter.getRemoteDevice(Robot.ADDRESS);
        // The picker must have registered exactly one LE scan callback, and the test feeds results
        // straight into it.
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        // Four results: the robot twice (at -70 and then -40), one other device at -80, and one
        // reading 127. The assertions expect two rows: the robot appears once, the 127 reading is
        // left out, and the first row shows the newer -40.
        scan.onLeScan(robot, -70, new byte[0]);
        scan.onLeScan(adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF"), -80, new byte[0]);
        scan.onLeScan(robot, -40, new byte[0]);
        scan.onLeScan(adapter.getRemoteDevice("11:11:11:11:11:11"), 127, new byte[0]);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListAdapter list = ((ListView) dialog.findViewById(R.id.paired_devices)).getAdapter();
        assertEquals(2, list.getCount());
        TextView row = list.getView(0, null, null).findViewById(R.id.tvRssi);
        assertEquals("-40", row.getText().toString());

        // Rescan: the list must empty while the same scan callback stays registered.
        dialog.findViewById(R.id.llayoutScan).performClick();
        assertEquals(0, list.getCount());
        assertTrue(shadowOf(adapter).getLeScanCallbacks().contains(scan));

        scan.onLeScan(robot, -50, new byte[0]);
        // The robot's row is picked before the observer is added, so only list changes after the
        // pick are counted.
        list.getView(0, null, null).performClick();
        Robot.idle();
        int[] refreshes = {0};
        list.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        // Waits 1.5 s of real time; no list change in that span means picking stopped the repeated
        // refreshes.
        Thread.sleep(1500);
        Robot.idle();
        assertEquals(0, refreshes[0]);
    }

    @Test
    public void withoutBluetoothThePickerSaysSoAndNeitherShowsNorScans() throws Exception {
        MainActivity main = Robot.start(true);
        // Both the LE feature and adapter support are switched off before the tap, so the picker
        // must toast and show no dialog.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        main.findViewById(R.id.btBluetooth).performClick();
        assertEquals("Version", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void connectsAsksTheCalibrationAndDisconnectsFromTheScreenInFront() throws Exception {
        MainActivity main = Robot.start(true);
        // Connects from DemoMotionActivity, so the icon on the screen in front is the one that
        // must change.
        DemoMotionActivity demo = Robot.open(main, main.findViewById(R.id.btDemoMotion));
        ImageView icon = demo.findViewById(R.id.btBluetooth);
        Robot robot = Robot.connect(icon);

        // Exactly one frame is written on connect.
        assertEquals(Arrays.asList("EE 11 35 FF FF FF E0"), robot.sent());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The connected address is kept under BLEMAC in the default shared preferences.
        assertEquals(Robot.ADDRESS, PreferenceManager.getDefaultSharedPreferences(demo).getString("BLEMAC", null));
        assertEquals(R.drawable.icon_top_bluetooth_connect, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Notifications are on when the tx characteristic's CCCD descriptor holds
        // ENABLE_NOTIFICATION_VALUE.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, robot.tx.getDescriptor(Robot.CCCD).getValue());

        icon.performClick();
        Robot.idle();
        assertFalse(BluetoothManager.Instance().isConnected());
        assertEquals(R.drawable.icon_top_bluetooth, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // After the disconnect a motion command must write nothing.
        BluetoothHelper.sendMotion(0, 150);
        assertEquals(0, robot.sent().size());
    }

    @Test
    public void repliesReachReceiveAndSetDispm() throws Exception {
        MainActivity main = Robot.start(true);
        Robot robot = Robot.connect(main.findViewById(R.id.btBluetooth));
        List<String> raw = new ArrayList<>();
        List<Integer> reported = new ArrayList<>();
        BluetoothManager manager = BluetoothManager.Instance();
        // Each raw reply is recorded as hex, and each controller callback as dispm * 1000 + ver,
        // so one integer holds both.
        manager.setiTestCall(data -> raw.add(Robot.hex(data)));
        manager.setiController((dispm, ver) -> reported.add(dispm * 1000 + ver));

        // The expected 300 equals 0x012C, the two bytes after 0x35 taken low byte first; the
        // reported 300007 pairs it with ver 7.
        robot.reply(0xEE, 0x32, 0x35, 0x2C, 0x01, 0x07, 0xE0);
        assertEquals(300, manager.dispm);
        robot.reply(0x00, 0xEE, 0x12, 0x35, 0x00, 0x00, 0x09, 0xE0);
        assertEquals(0, manager.dispm);
        // Four replies but three raw frames are expected: the six-byte EE 12 35 96 00 E0 never
        // reaches the raw listener. Two controller callbacks are expected in all.
        robot.reply(0xEE, 0x12, 0x35, 0x96, 0x00, 0xE0);
        robot.reply(0xEE, 0x12, 0x34, 0x96, 0x00, 0x01, 0xE0);
        assertEquals(0, manager.dispm);
        assertEquals(Arrays.asList(300007, 150009), reported);
        assertEquals(Arrays.asList("EE 32 35 2C 01 07 E0", "00 EE 12 35 00 00 09 E0", "EE 12 34 96 00 01 E0"), raw);
    }

    @Test
    public void aRobotWithoutTheUartServiceIsReportedNotWrittenTo() throws Exception {
        MainActivity main = Robot.start(true);
        List<String> reports = new ArrayList<>();
        // Registered before connecting, so a report broadcast during the connect is caught.
        LocalBroadcastManager.getInstance(main.getApplicationContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.add(intent.getAction());
            }
        }, new IntentFilter("UART.DEVICE_DOES_NOT_SUPPORT_UART"));
        // As the test's name says, this robot lacks the UART service: the link still counts as
        // connected, but nothing is written and a report is broadcast.
        Robot robot = Robot.connect(main.findViewById(R.id.btBluetooth), false);

        assertTrue(BluetoothManager.Instance().isConnected());
        assertEquals(0, robot.sent().size());
        assertFalse(reports.isEmpty());
    }
}
