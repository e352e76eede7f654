/*
 * Shows a panel of demo buttons for the connected device. Each demo button sends
 * BluetoothHelper.sendDemoMod with the number held in its view tag, and Stop sends a fixed demo
 * mode before stopping the wheels. The toolbar offers home, a settings screen and a connect or
 * disconnect toggle whose icon follows the state reported by BluetoothManager.
 */
package com.renrelia.controller.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrelia.controller.Bluetooth.BluetoothDeviceListDialog;
import com.renrelia.controller.Bluetooth.BluetoothHelper;
import com.renrelia.controller.Bluetooth.BluetoothManager;
import com.renrelia.controller.R;
import com.renrelia.controller.com.BaseActivity;
import com.renrelia.controller.databinding.ActivityDemomotionBinding;

public class DemoMotionActivity extends BaseActivity implements View.OnClickListener{

    public Context context;
    /**
     * Holds the device picker so its connect callback can dismiss it after a pick.
     */
    private Dialog dialog;
    private ActivityDemomotionBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_demomotion);

        setView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding.llayoutRoot.setBackground(null);
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applies the stored state first, then registers this screen's icon update for later state
        // reports.
        setBluetoothIcon(BluetoothManager.Instance().bluetoothState);
        BluetoothManager.Instance().setiBluetoothStates((aBoolean) -> setBluetoothIcon(aBoolean));
    }

    public void setBluetoothIcon(Boolean connect){
        if(connect){
            binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth_connect);
        }else{
            binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth);
        }
    }

    public void setView(){
        binding.ivHome.setOnClickListener(v-> finish());
        binding.btAvoid.setOnClickListener(this);
        binding.btGestureCoding.setOnClickListener(this);
        binding.btGestureFollow.setOnClickListener(this);
        binding.btHand.setOnClickListener(this);
        binding.btLine.setOnClickListener(this);
        binding.btPaper.setOnClickListener(this);

        binding.btSetting.setOnClickListener(v-> {
            startActivity(new Intent(this, TempActivity.class));
        });

        // Stop sends demo mode 6, waits 200 ms, then sends motion 4 with 255. The sleep runs on
        // the UI thread and blocks it for that time.
        binding.btStop.setOnClickListener(v->{
            try {
                BluetoothHelper.sendDemoMod(6);

                Thread.sleep(200);

                // 바퀴 정지
                BluetoothHelper.sendMotion(4, 255);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        });

        // Toggle: a connected device is dropped; otherwise a device list opens, and picking an
        // entry connects to its address.
        binding.btBluetooth.setOnClickListener(v -> {
            if (BluetoothManager.Instance().isConnected()) {
                BluetoothManager.Instance().getBleService().disconnect();
            } else {
                dialog = BluetoothDeviceListDialog.show(context, this, (name, address) -> {
                    BluetoothManager.Instance().getBleService().connect(address);
                    dialog.dismiss();
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler for all six demo buttons. The tag must hold an integer string, or parseInt
        // throws NumberFormatException; a view with no tag throws NullPointerException.
        BluetoothHelper.sendDemoMod(Integer.parseInt(v.getTag().toString()));
    }
}
