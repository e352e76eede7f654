/*
 * Keeps one shared object that holds the BLE service, the connection listeners and the last
 * decoded displacement. uartStatusChangeReceiver, registered with makeGattUpdateIntentFilter, acts
 * on UART broadcasts. On connect it requests the calibration displacement, saves the chosen MAC
 * and notifies iBluetoothStates. When services are discovered it enables TX notification, and it
 * passes incoming bytes to Receive, which decodes the reply and reports it to iController.
 * setBleService must run before isConnected, getBleAdapter or setBleAdapter, which use bleService
 * unchecked.
 */
package com.renrelia.controller.Bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.renrelia.controller.Util.Util;

public class BluetoothManager {

    private static BluetoothManager bluetoothManager;

    private BluetoothService bleService;

    private SharedPreferences mSharedPreferences;
    /**
     * Last displacement decoded by Receive; it stays 150 until a calibration reply arrives, and it
     * keeps a received 0 unchanged.
     */
    public int dispm = 150;
    /**
     * Set by the device list dialog when a row is clicked; written under "BLEMAC" on each connect,
     * even if still empty.
     */
    private String lastMacAdress = "";


    public boolean bluetoothState = false;


    private BluetoothCallBack.iBluetoothStates iBluetoothStates;
    private BluetoothCallBack.iTestCall iTestCall;
    public BluetoothCallBack.iTestCall getiTestCall() {
        return iTestCall;
    }
    public void setiTestCall(BluetoothCallBack.iTestCall iTestCall) {
        this.iTestCall = iTestCall;
    }
    public BluetoothCallBack.iBluetoothStates getiBluetoothStates() {
        return iBluetoothStates;
    }

    public void setiBluetoothStates(BluetoothCallBack.iBluetoothStates iBluetoothStates) {
        this.iBluetoothStates = iBluetoothStates;
    }



    private BluetoothCallBack.iController iController;

    public BluetoothCallBack.iController getiController() {
        return iController;
    }

    public void setiController(BluetoothCallBack.iController iController) {
        this.iController = iController;
    }

    /**
     * Creates the shared instance on first call; the dialog, BluetoothHelper and the receiver all
     * reach the service and listeners through it.
     */
    public static BluetoothManager Instance() {
        if (bluetoothManager == null) {
            bluetoothManager = new BluetoothManager();
        }

        return bluetoothManager;
    }

    public void setmSharedPreferences(SharedPreferences sharedPreferences) {
        this.mSharedPreferences = sharedPreferences;
    }


    public BluetoothManager() {
    }

    public static BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public void setLastMacAdress(String lastMacAdress) {
        this.lastMacAdress = lastMacAdress;
    }

    public BluetoothService getBleService() {
        return this.bleService;
    }
    public void setBleService(BluetoothService bleService) {
        this.bleService = bleService;
    }

    public BluetoothAdapter getBleAdapter() {
        return bleService.getmBluetoothAdapter();
    }

    public void setBleAdapter(BluetoothAdapter mBluetoothAdapter) {
        bleService.setmBluetoothAdapter(mBluetoothAdapter);
    }

    public boolean isConnected() {
        return (bleService.getmConnectionState() == BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * Lists the same five actions the receiver tests; registering the receiver with a narrower
     * filter would leave some branches unreached.
     */
    public IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UART.ACTION_GATT_CONNECTED");
        intentFilter.addAction("UART.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("UART.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("UART.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("UART.DEVICE_DOES_NOT_SUPPORT_UART");

        return intentFilter;
    }


    public BroadcastReceiver uartStatusChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Data broadcasts carry their bytes under "UART.EXTRA_DATA"; the length is logged and
            // the bytes are decoded by Receive.
            if (action.equals("UART.ACTION_DATA_AVAILABLE")) {

                final byte[] txValue = intent.getByteArrayExtra("UART.EXTRA_DATA");
                Log.d("TESTKIM","txValue:"+txValue.length);
                Receive(txValue);
            }

            if (action.equals("UART.DEVICE_DOES_NOT_SUPPORT_UART")){
            }
            if (action.equals("UART.ACTION_GATT_SERVICES_DISCOVERED")) {

                if (BluetoothManager.Instance().getBleService() == null) {
                } else {
                    BluetoothManager.Instance().getBleService().enableTXNotification();
                }
            }
            // A new connection at once asks for the calibration displacement (index 0x11 with
            // 0x35), whose reply Receive recognizes by command 0x12 and the same 0x35; commit
            // writes the MAC synchronously before listeners hear of the connection.
            if(action.equals("UART.ACTION_GATT_CONNECTED")){
                Log.d("TESTKIM","연결성공");
                BluetoothHelper.sendCalibration(BluetoothHelper.PARA_CALIBRATION_BASE_DISPLACEMENT_READ);
                if (mSharedPreferences != null) {
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putString("BLEMAC", lastMacAdress);
                    editor.commit();
                    Log.d("TESTKIM","lastMacAdress:"+lastMacAdress);
                    Log.d("TESTKIM","저장완료");
                }
                bluetoothState = true;

                if(getiBluetoothStates() != null) {
                    getiBluetoothStates().state(true);
                }
            }
            // The listener is told before bluetoothState is cleared, so a listener that reads the
            // flag during the callback still sees true.
            if(action.equals("UART.ACTION_GATT_DISCONNECTED")){
                if(getiBluetoothStates() != null) {
                    getiBluetoothStates().state(false);
                }
                bluetoothState = false;
                Log.d("TESTKIM","연결실패");
            }

        }
    };

    /**
     * Decodes only arrays of 7 or more bytes, reading the five bytes that end one before the last.
     * Example: in a 7-byte array [a,0x12,0x35,0x2C,0x01,v,b], cal[0..4] are 0x12,0x35,0x2C,0x01,v
     * and a and b are ignored.
     */
    public void Receive(byte data[]) {
        byte[] cal = new byte[10];


        if(data.length >= 7) {
            int length = data.length;
            cal[0] = data[length-6];
            cal[1] = data[length-5];
            cal[2] = data[length-4];
            cal[3] = data[length-3];
            cal[4] = data[length-2];

            // Only the low five bits name the command, so 0x32 & 0x1f gives 0x12 and is treated
            // like 0x12.
            int cmd = Util.byteToUnsignedInt(cal[0]) & 0x1f;

                // The test listener gets every array of 7 or more bytes, whatever its command,
                // before any decoding.
                if(iTestCall != null) {
                    iTestCall.readData(data);
                }

            if (cmd == 0x12) {
                if (Util.byteToUnsignedInt(cal[1]) == BluetoothHelper.PARA_CALIBRATION_BASE_DISPLACEMENT_READ) {
                    int hi = Util.byteToUnsignedInt(cal[3]) << 8;
                    int low = Util.byteToUnsignedInt(cal[2]);
                    int ver = Util.byteToUnsignedInt(cal[4]);
                    // The high byte comes second: with cal[2]=0x2C and cal[3]=0x01 this gives 256
                    // + 44 = 300.
                    dispm = hi + low;

                    if (getiController() != null) {
                        int readDispm = dispm;
                        // Only the reported value replaces 0 with 150; dispm itself keeps the 0.
                        if (readDispm == 0) {
                            readDispm = 150;
                        }

                        getiController().readDispm(readDispm, ver);
                    }
                }
            }
        }
    }

    /**
     * Handles 3-byte arrays only, combining data[1] as high byte and data[2] as low byte. Example:
     * 0x01,0x00 gives 256, which is over 60 and sets type to 11; other lengths leave both fields
     * untouched.
     */
    public void loadData(byte data[]) {
        if(data.length == 3){
            uploadFileSize = (data[1]<< 8) + Util.byteToUnsignedInt(data[2]);

            Log.d("TESTKIM","data[1]:"+(data[1]<< 8)+ "   data[2]:"+data[2]);
            Log.d("TESTKIM","data[1]:"+(Util.byteToUnsignedInt(data[1])<< 8)+ "   data[2]:"+Util.byteToUnsignedInt(data[2]));
            if(uploadFileSize > 60){
                type = 11;
            }
            Log.d("TESTKIM","uploadFileSize:"+uploadFileSize);
        }
    }




    public int type = 0x00;
    int rxCount = 0;
    public byte[] uploadData = new byte[4020];

    public byte[] upsaveData = new byte[4020];

    int sizeScr = 0;
    int sizeSol = 0;
    int uploadFileSize = 0;
}
