/*
 * Keeps one GATT client to a robot and reports on it. connect opens the client; the callback
 * records the connection state, starts service discovery once connected, and turns state changes,
 * finished discovery and TX notifications into intents. The write and notify helpers look up UART
 * characteristics on the current client. connect does nothing until setmBluetoothAdapter has
 * supplied an adapter. Characteristic calls need a client whose services were discovered, which
 * listeners learn from UART.ACTION_GATT_SERVICES_DISCOVERED; before that the UART service lookup
 * fails. Received bytes travel unchanged in the UART.EXTRA_DATA extra.
 */
package com.renrelia.controller.Bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.UUID;

/**
 * GATT client of the robot's Nordic UART service. Events go out as local broadcasts of the
 * context given to the constructor.
 */
public class BluetoothService {
    /**
     * RX is the characteristic this class writes commands into; TX is the one whose notifications
     * are matched in onCharacteristicChanged.
     */
    private static final UUID UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * Standard Client Characteristic Configuration descriptor; writing the enable value here makes
     * the robot start sending TX notifications.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Set to connecting by connect and to connected or disconnected only by the callback;
     * disconnect leaves it unchanged.
     */
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    public BluetoothService(Context context) {
        this.context = context;
    }

    public BluetoothAdapter getmBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public void setmBluetoothAdapter(BluetoothAdapter mBluetoothAdapter) {
        this.mBluetoothAdapter = mBluetoothAdapter;
    }

    public int getmConnectionState() {
        return mConnectionState;
    }

    /**
     * Opens GATT to the device at address, closing any earlier connection first.
     */
    public void connect(String address) {
        if (mBluetoothAdapter == null || address == null) {
            return;
        }
        // Closing first means a second connect does not leave the earlier client open.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        mConnectionState = BluetoothProfile.STATE_CONNECTING;
        // autoConnect false requests a direct attempt; success or failure arrives later in
        // mGattCallback.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(context, false, mGattCallback);
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Turns on notifications of the TX characteristic, through which the robot replies.
     */
    public void enableTXNotification() {
        BluetoothGattCharacteristic tx = getCharacteristic(TX_CHAR_UUID);
        if (tx == null) {
            return;
        }
        // The local flag only routes notifications to the callback; the descriptor write below is
        // what asks the robot to send them.
        mBluetoothGatt.setCharacteristicNotification(tx, true);
        BluetoothGattDescriptor descriptor = tx.getDescriptor(CCCD);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    public void writeRXCharacteristic(byte[] value) {
        BluetoothGattCharacteristic rx = getCharacteristic(RX_CHAR_UUID);
        if (rx == null) {
            return;
        }
        // The value is stored on the characteristic because writeCharacteristic sends whatever
        // value it currently holds.
        rx.setValue(value);
        mBluetoothGatt.writeCharacteristic(rx);
    }

    /**
     * Broadcasts UART.DEVICE_DOES_NOT_SUPPORT_UART and gives null when the service or the
     * characteristic is missing.
     */
    private BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        BluetoothGattService service = mBluetoothGatt == null ? null : mBluetoothGatt.getService(UART_SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(uuid);
        if (characteristic == null) {
            broadcast(new Intent("UART.DEVICE_DOES_NOT_SUPPORT_UART"));
        }
        return characteristic;
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnectionState = BluetoothProfile.STATE_CONNECTED;
                broadcast(new Intent("UART.ACTION_GATT_CONNECTED"));
                // getCharacteristic finds the UART service only after this discovery completes.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                broadcast(new Intent("UART.ACTION_GATT_DISCONNECTED"));
                gatt.close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Other status codes send no broadcast.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(new Intent("UART.ACTION_GATT_SERVICES_DISCOVERED"));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications from any other characteristic are dropped.
            if (TX_CHAR_UUID.equals(characteristic.getUuid())) {
                broadcast(new Intent("UART.ACTION_DATA_AVAILABLE")
                        .putExtra("UART.EXTRA_DATA", characteristic.getValue()));
            }
        }
    };
}
