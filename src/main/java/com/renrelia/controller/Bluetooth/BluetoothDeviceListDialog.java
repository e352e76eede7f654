/*
 * Shows a dialog that scans for BLE devices and lets the user pick one. Building the dialog starts
 * a scan of SCAN_PERIOD, provided the device has BLE. Each scan result is posted to the activity's
 * UI thread and merged into the adapter's list by address. Separately, a Timer ticking once a
 * second posts notifyDataSetChanged through a main-looper Handler so the list redraws. A posted
 * runnable ends the scan and the timer after 20 seconds. Picking a row stops the scan and hands
 * the name and address to the bluetoothData callback that show() attaches.
 */
package com.renrelia.controller.Bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.controller.Model.ItemBleDevice;
import com.renrelia.controller.R;
import com.renrelia.controller.com.BaseDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BluetoothDeviceListDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Replaced by a new Timer on every updateTask call, and cancelled whenever scanLeDevice stops
     * the scan, whether by timeout, selection or rescan.
     */
    Timer timer;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * True from scan start until the timeout or an explicit stop; show() reads it to tell whether
     * the constructor got as far as starting a scan.
     */
    private boolean mScanning;
    private Handler mHandler;
    /**
     * Scan length in milliseconds: 20000 ms means the stop runnable posted by scanLeDevice fires
     * 20 seconds after the scan starts.
     */
    private static final long SCAN_PERIOD = 20000;

    private LeDeviceListAdapter mLeDeviceListAdapter;
    ListView pairedListView;

    public Activity activity;

    Button bt_cancel;

    public BluetoothDeviceListDialog(Context context, Activity activity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_device_list);
        this.mContext = context;
        this.activity = activity;
        findViewById(R.id.llayoutScan).setOnClickListener(this);
        pairedListView = (ListView) findViewById(R.id.paired_devices);

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        mHandler = new Handler();

        mLeDeviceListAdapter = new LeDeviceListAdapter(mContext);
        pairedListView.setAdapter(mLeDeviceListAdapter);
        pairedListView.setOnItemClickListener(mDeviceClickListener);

        // Without BLE support the dialog dismisses itself and starts no scan.
        if (!mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(mContext, "Version", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        mLeDeviceListAdapter.clear();
        // Scanning starts during construction, before show() attaches the bluetoothData callback;
        // rows can only be picked once the dialog is visible, and by then the callback is set.
        scanLeDevice(true);

    }

    /**
     * Builds the dialog, centres it at wrap-content size and attaches the selection callback; the
     * returned dialog may already be dismissed when the device lacks BLE.
     */
    public static BluetoothDeviceListDialog show(Context context, Activity activity, bluetoothData data) {
        BluetoothDeviceListDialog dialog = new BluetoothDeviceListDialog(context, activity);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        dialog.bluetoothData = data;

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // A dialog that dismissed itself for lack of BLE is not shown.
        if (dialog.mScanning) {
            dialog.show();
        }

        return dialog;
    }


    /**
     * Set by show(); both selection paths, the row-level click in getView and onItemClick, pass
     * the chosen name and MAC to it.
     */
    bluetoothData bluetoothData;

    public interface bluetoothData {
        void getData(String name, String mac);
    }

    /**
     * Bound to the thread that builds the dialog; field initializers run before the constructor
     * body, so it exists before updateTask first posts through it.
     */
    private final Handler handler = new Handler();
    public class LeDeviceListAdapter extends BaseAdapter {
        /**
         * Holds one entry per device address, in order of first sighting; later sightings only
         * change that entry's rssi.
         */
        private ArrayList<ItemBleDevice> bleDevices;
        private Context mContext = null;
        LayoutInflater inflater;

        public LeDeviceListAdapter(Context context) {
            super();
            mContext = context;
            bleDevices = new ArrayList<ItemBleDevice>();
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Merges a scan result by address, and any result whose rssi is 127 is neither added nor
         * used to update. Example: with an entry for address X at -70, a report of X at -60
         * changes it to -60 and adds no row, and a report of X at 127 leaves it at -70.
         */
        public void addDevice(BluetoothDevice device, int rssi) {
            boolean isContain = false;
            for (ItemBleDevice bleDevice : bleDevices) {
                if (bleDevice.bluetoothDevice.getAddress().equals(device.getAddress()) && rssi != 127) {
                    bleDevice.rssi = rssi;
                    isContain = true;
                    break;
                }
            }
            if (!isContain && rssi != 127) {
                ItemBleDevice bleDevice = new ItemBleDevice(rssi, device);
                bleDevices.add(bleDevice);
            }
        }

        public void clear() {
            bleDevices.clear();
        }

        public ItemBleDevice getDevice(int position) {
            return bleDevices.get(position);
        }

        @Override
        public int getCount() {
            return bleDevices.size();
        }

        @Override
        public Object getItem(int i) {
            return bleDevices.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // General ListView optimization code.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.device_name, null);
                viewHolder.llayoutDevice = (LinearLayout) view.findViewById(R.id.llayoutDevice);
                viewHolder.tvName = (TextView) view.findViewById(R.id.tvName);
                viewHolder.tvRssi = (TextView) view.findViewById(R.id.tvRssi);
                viewHolder.tvMac = (TextView) view.findViewById(R.id.tvMac);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final ItemBleDevice device = bleDevices.get(position);
            if (device != null) {
                final ViewHolder holder = viewHolder;
                viewHolder.tvName.setText(device.bluetoothDevice.getName());
                viewHolder.tvRssi.setText(device.rssi + "");
                viewHolder.tvMac.setText(device.bluetoothDevice.getAddress());

                // This row-level listener stores the address in BluetoothManager, which saves it
                // to preferences on the next successful connect, and passes name and address to
                // the callback; unlike onItemClick it leaves the dialog open.
                viewHolder.llayoutDevice.setOnClickListener(view1 -> {
                    mBluetoothAdapter.cancelDiscovery();

                    String s = holder.tvMac.getText().toString();
                    // A row whose MAC text reads "None Paired" is not selectable, so the click
                    // ends here without stopping the scan.
                    if (s.equals("None Paired")) {
                        return;
                    }


                    scanLeDevice(false);
                    BluetoothManager.Instance().setLastMacAdress(device.bluetoothDevice.getAddress());
                    bluetoothData.getData(device.bluetoothDevice.getName(), device.bluetoothDevice.getAddress());

                });


            }
            return view;
        }
    }

    /**
     * List-item selection: it reports the device first, then stops the scan and its timer, and
     * closes the dialog.
     */
    private AdapterView.OnItemClickListener mDeviceClickListener
            = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            mBluetoothAdapter.cancelDiscovery();

            ItemBleDevice item = mLeDeviceListAdapter.getDevice(position);

            TextView t = (TextView) view.findViewById(R.id.tvName);
            TextView m = (TextView) view.findViewById(R.id.tvMac);

            String s = m.getText().toString();

            if (s.equals("None Paired")) {
                return;
            }

            String name = item.bluetoothDevice.getName();
            String mac = item.bluetoothDevice.getAddress();

            bluetoothData.getData(name, mac);
            scanLeDevice(false);
            dismiss();
        }
    };

    /**
     * Starting a scan posts the timed stop, marks the scan running, starts the LE scan and starts
     * the refresh timer; stopping clears the flag, stops the scan and cancels the timer that the
     * last start created.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            // Runs SCAN_PERIOD after this start and performs the same three steps as an explicit
            // stop.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    timer.cancel();
                }
            }, SCAN_PERIOD);

            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            updateTask();
        } else {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            timer.cancel();
        }
    }

    /**
     * Schedules the refresh with no initial delay and then every 1000 ms, so the list redraws
     * about once a second for as long as the timer lives.
     */
    private void updateTask() {
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                update();
            }
        };
        timer = new Timer();
        timer.schedule(tt, 0, 1000);
    }

    /**
     * Timer tasks run on the Timer's own thread, so the adapter refresh is posted to handler to
     * reach the list on the looper that owns it.
     */
    private void update() {
        Runnable updater = new Runnable() {

            @Override
            public void run() {
                mLeDeviceListAdapter.notifyDataSetChanged();
            }
        };

        handler.post(updater);
    }

    /**
     * Caches a row's four views through setTag, so a recycled row in getView skips findViewById.
     */
    public class ViewHolder {
        LinearLayout llayoutDevice;
        TextView tvName;
        TextView tvRssi;
        TextView tvMac;
    }

    /**
     * Each result is handed to the activity's UI thread before addDevice runs, so the adapter's
     * list only changes on the thread that draws it.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
                    BluetoothDeviceListDialog.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (device != null) {
                                mLeDeviceListAdapter.addDevice(device, rssi);
                            }
                        }
                    });
                }
            };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llayoutScan:
                // A rescan stops the running scan and its timer, and starts from an empty list.
                mLeDeviceListAdapter.clear();
                scanLeDevice(false);
                scanLeDevice(true);
                break;
        }
    }
}
