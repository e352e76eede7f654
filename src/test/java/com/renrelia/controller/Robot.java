/*
 * Gives the tests their fixture steps and plays the robot's side of a BLE link through Robolectric
 * shadows. start resets static singletons and permissions and runs the splash into MainActivity.
 * open clicks through to a screen, and connect drives the scan dialog and accepts the GATT
 * connection. The Robot that connect returns wraps the app's GATT callback, recording each
 * characteristic write as hex in frames and forwarding the other events it overrides. sent drains
 * that list and reply injects TX notifications, while idle and waitUntil pump the main looper so
 * posted work runs.
 */
package com.renrelia.controller;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;

import com.renrelia.controller.Activity.IntroActivity;
import com.renrelia.controller.Activity.MainActivity;
import com.renrelia.controller.Bluetooth.BluetoothManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the app as its launcher does, and stands in for the robot through
 * Robolectric's Bluetooth shadows, keeping every frame that the app writes.
 */
public class Robot {
    public static final String ADDRESS = "00:11:22:33:44:55";
    static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Keyed by the activity instance and cleared by start; lifecycle returns null for any activity
     * not built through launch.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();
    /**
     * Writes may arrive on the app's own threads while the test reads, hence the synchronized
     * list.
     */
    private final List<String> frames = Collections.synchronizedList(new ArrayList<>());
    private boolean uart;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic tx;

    /**
     * Clears what the app keeps in statics, sets the location permission on a phone with BLE, runs
     * IntroActivity through its splash and returns the MainActivity that it opens.
     */
    public static MainActivity start(boolean locationGranted) throws Exception {
        screens.clear();
        // Static fields outlive a single test in the JVM, so both are set to null by reflection
        // before the new screens start.
        for (Field field : new Field[]{BluetoothManager.class.getDeclaredField("bluetoothManager"),
                LocalBroadcastManager.class.getDeclaredField("mInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (locationGranted) {
            shadowOf(app).grantPermissions(location);
        } else {
            shadowOf(app).denyPermissions(location);
        }
        Robolectric.buildActivity(IntroActivity.class).setup();
        // Idling the main looper for the splash's minimum time runs work posted with that delay,
        // after which the next started intent is taken.
        ShadowLooper.idleMainLooper(IntroActivity.INTRO_LOADING_MIN_TIME, TimeUnit.MILLISECONDS);
        return (MainActivity) launch(shadowOf(app).getNextStartedActivity());
    }

    public static Activity launch(Intent intent) throws Exception {
        // The class named by the intent's component is loaded and checked to be an Activity, then
        // built with the intent itself so it sees any extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /**
     * Drives the lifecycle of a screen that launch started.
     */
    public static ActivityController<? extends Activity> lifecycle(Activity screen) {
        return screens.get(screen);
    }

    /**
     * Clicks a button of the screen and returns the screen that it starts.
     */
    public static <T extends Activity> T open(Activity from, View button) throws Exception {
        button.performClick();
        @SuppressWarnings("unchecked")
        T next = (T) launch(shadowOf(from).getNextStartedActivity());
        return next;
    }

    /**
     * Presses a screen's Bluetooth button, lets the dialog find the robot and taps its row; the
     * robot then accepts the connection with the UART service.
     */
    public static Robot connect(View bluetoothButton) {
        return connect(bluetoothButton, true);
    }

    /**
     * As connect(View), with a robot that has the UART service or not.
     */
    public static Robot connect(View bluetoothButton, boolean uart) {
        Robot robot = new Robot();
        robot.uart = uart;
        // The click starts the LE scan whose single callback is fetched below and opens the device
        // dialog, so it must come first.
        bluetoothButton.performClick();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("ROBOT");
        // When the app connects to this device, the interceptor hands its BluetoothGatt to accept,
        // which sets robot.gatt before notifyConnection uses it.
        shadowOf(device).setGattConnectionInterceptor(robot::accept);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, new byte[0]);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.paired_devices);
        // performClick on a row view made by getView reaches only a listener set on that row, not
        // the list's item-click listener.
        list.getAdapter().getView(0, null, list).performClick();
        // notifyConnection reports the connected state through the wrapped callback, and idle runs
        // whatever the app posts in response.
        shadowOf(robot.gatt).notifyConnection(ADDRESS);
        idle();
        return robot;
    }

    private void accept(BluetoothGatt gatt) {
        this.gatt = gatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        // Without uart the GATT object has no discoverable service, so service discovery finds
        // none.
        if (uart) {
            shadowOf(gatt).addDiscoverableService(service);
        }
        shadowOf(gatt).allowCharacteristicNotification(tx);
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        // The wrapper forwards connection, discovery and notification events to the app's
        // callback; writes are recorded instead of forwarded, and any other callback falls to the
        // empty BluetoothGattCallback defaults.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                app.onCharacteristicChanged(gatt, characteristic);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                frames.add(hex(characteristic.getValue()));
            }
        });
    }

    /**
     * The robot notifies these bytes on TX.
     */
    public void reply(int... bytes) {
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits, so callers pass unsigned values such as 0xEE, which
            // is stored as -18.
            value[i] = (byte) bytes[i];
        }
        tx.setValue(value);
        // Delivered through the current callback, the wrapper, which forwards it to the app's
        // handler; idle then runs what that posts.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx);
        idle();
    }

    /**
     * Takes the frames written so far, as hex such as "EE 05 00 96 00 FF E0".
     */
    public List<String> sent() {
        // Copy and clear share one lock, so a write landing between them is neither lost nor
        // returned twice.
        synchronized (frames) {
            List<String> copy = new ArrayList<>(frames);
            frames.clear();
            return copy;
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff makes the byte unsigned, so -18 prints as EE; spaces go only
            // between bytes.
            s.append(s.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xff));
        }
        return s.toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for work that the app does on its own
     * threads; fails after the given real time.
     */
    public static void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
        // The condition is checked before the first sleep, so one already true costs no wait;
        // otherwise it is polled every 20 ms with the main looper idled in between.
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
        idle();
    }
}
