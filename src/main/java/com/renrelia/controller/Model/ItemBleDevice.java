package com.renrelia.controller.Model;

import android.bluetooth.BluetoothDevice;

/**
 * A scanned device with its latest rssi.
 */
public class ItemBleDevice {
    public int rssi;
    public BluetoothDevice bluetoothDevice;

    public ItemBleDevice(int rssi, BluetoothDevice bluetoothDevice) {
        this.rssi = rssi;
        this.bluetoothDevice = bluetoothDevice;
    }
}
