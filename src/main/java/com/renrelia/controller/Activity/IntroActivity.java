/*
 * Splash screen that runs startup checks in a fixed order and then opens MainActivity.
 * setCheckList drives a small state machine over CheckItems: each call records one item and, when
 * sequential, runs the first item still false. As a result, the Bluetooth setup, the location
 * permission request and the final step happen one after another. The move to MainActivity is held
 * back until at least INTRO_LOADING_MIN_TIME has passed since onCreate.
 */
package com.renrelia.controller.Activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.renrelia.controller.Bluetooth.BluetoothManager;
import com.renrelia.controller.Bluetooth.BluetoothService;
import com.renrelia.controller.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntroActivity extends Activity {
    /**
     * Minimum splash time in milliseconds, counted from onCreate.
     */
    public static final long INTRO_LOADING_MIN_TIME = 1000;

    public enum CheckItems {
        CheckBluetoothAdapter,
        CheckBluetoothPermission,
        EndCheckList
    }

    /**
     * Check state for every CheckItems value, filled lazily on the first setCheckList call.
     */
    private Map<CheckItems, Boolean> mCheckList;
    private final Handler handler = new Handler();
    private long introLoadingTime;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        context = this;
        introLoadingTime = System.currentTimeMillis();

        ImageView iview_logo = findViewById(R.id.iview_logo);

        // Starts the checks from a task posted to the logo view rather than directly in onCreate;
        // recording the adapter item as false makes the sequence begin at the Bluetooth step.
        iview_logo.post(() -> {
            setCheckList(CheckItems.CheckBluetoothAdapter, false, true);
        });
    }

    private void initCheckList() {
        mCheckList = new HashMap<>();

        CheckItems[] arrItem = CheckItems.values();

        for (int i = 0; i < arrItem.length; i++) {
            mCheckList.put(arrItem[i], false);
        }
    }

    /**
     * Recursive: each finished step calls back with its item set to true and sequential set, which
     * moves on to the next item. Every key exists after initCheckList, so the unboxing comparisons
     * below never see null.
     */
    public void setCheckList(CheckItems item, boolean isCheck, boolean sequential) {

        if (mCheckList == null) {
            initCheckList();
        }

        mCheckList.put(item, isCheck);

        if (sequential) {
            if (mCheckList.get(CheckItems.CheckBluetoothAdapter) == false) {
                // Creates the BLE service with the application context and stores the default
                // adapter in the shared manager.
                BluetoothManager.Instance().setBleService(new BluetoothService(getApplicationContext()));
                BluetoothManager.Instance().setBleAdapter(BluetoothAdapter.getDefaultAdapter());

                // Both branches mark the step done, so a device without an adapter still goes on
                // to the permission step.
                if (BluetoothManager.Instance().getBleAdapter()!= null) {
                    setCheckList(CheckItems.CheckBluetoothAdapter, true, true);
                } else {
                    setCheckList(CheckItems.CheckBluetoothAdapter, true, true);
                }
            } else if (mCheckList.get(CheckItems.CheckBluetoothPermission) == false) {
                btlocationPermission();
            } else if (mCheckList.get(CheckItems.EndCheckList) == false) {
                endCheckList();
            }
        }
    }

    public void btlocationPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                setCheckList(CheckItems.CheckBluetoothPermission, true, true);
            }
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // A denial also marks the step done, so the splash continues either way.
                setCheckList(CheckItems.CheckBluetoothPermission, true, true);
            }
        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setRationaleMessage("permission for read contact and find your location")
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .check();
    }

    private void endCheckList(){
        // Passing sequential as false records the end without starting another step, which ends
        // the recursion.
        setCheckList(CheckItems.EndCheckList, true, false);

        long gap = System.currentTimeMillis() - introLoadingTime;

        // Example: if the checks took 300 ms, the move is posted 700 ms later.
        if (gap >= INTRO_LOADING_MIN_TIME) {
            endCheckMove();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    endCheckMove();
                }
            }, INTRO_LOADING_MIN_TIME - gap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its minimum time opens nothing.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * finish removes the splash, so Back from MainActivity does not return to it.
     */
    private void endCheckMove() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
}
