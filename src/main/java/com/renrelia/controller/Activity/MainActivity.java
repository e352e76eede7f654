/*
 * The home screen: opens the controller, card coding, voice coding, demo motion and test screens,
 * and toggles the BLE link. On creation it hooks the shared BluetoothManager's status receiver
 * onto local broadcasts and hands it the default shared preferences. Each resume redraws the
 * Bluetooth button from the manager's stored state and registers a callback that repaints it on
 * later changes.
 */
package com.renrelia.controller.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.renrelia.controller.Bluetooth.BluetoothDeviceListDialog;
import com.renrelia.controller.Bluetooth.BluetoothHelper;
import com.renrelia.controller.Bluetooth.BluetoothManager;
import com.renrelia.controller.R;
import com.renrelia.controller.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

	private ActivityMainBinding binding;
	private Context context;
	private Dialog dialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Routes BLE status broadcasts to the shared BluetoothManager receiver, registered through
		// the application context once, however often this screen is created.
		LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(BluetoothManager.Instance().uartStatusChangeReceiver);
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver
				(BluetoothManager.Instance().uartStatusChangeReceiver, BluetoothManager.Instance().makeGattUpdateIntentFilter());
		// The preferences come from the application context rather than this activity, so what the
		// manager keeps is not tied to this screen.
		BluetoothManager.Instance().setmSharedPreferences(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
		context = this;
		// The binding must exist before setView, which attaches every listener to its views.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		setView();
	}



	public void setView() {

		binding.btController.setOnClickListener(view -> {
			startActivity(new Intent(MainActivity.this, ControllerActivity.class));
		});

		binding.btCardCording.setOnClickListener(view -> {
			startActivity(new Intent(MainActivity.this, CardCordingActivity.class));
		});

		binding.btVoiceCording.setOnClickListener(view -> {
			startActivity(new Intent(MainActivity.this, VoiceCordingActivity.class));
		});

		binding.btDemoMotion.setOnClickListener(view -> {
			startActivity(new Intent(MainActivity.this, DemoMotionActivity.class));
		});

		binding.btBluetooth.setOnClickListener(view -> {
			// The button acts on the current link: a connected device is dropped, otherwise the
			// device picker opens.
			if (BluetoothManager.Instance().isConnected()) {
				BluetoothManager.Instance().getBleService().disconnect();
			} else {
				// The dialog is kept in a field so the selection callback can close it after
				// asking the BLE service to connect to the picked address; the name argument is
				// not used.
				dialog = BluetoothDeviceListDialog.show(context, this, (name, address) -> {
					BluetoothManager.Instance().getBleService().connect(address);
					dialog.dismiss();
				});
			}
		});

		binding.btSetting.setOnClickListener(view -> {
			startActivity(new Intent(context, TempActivity.class));
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The icon is drawn from the stored state first; the callback below repaints it when the
		// manager reports a change.
		setBluetoothIcon(BluetoothManager.Instance().bluetoothState);

		BluetoothManager.Instance().setiBluetoothStates(connet -> {
			setBluetoothIcon(connet);
		});
	}




	/**
	 * The test unboxes the Boolean, so a null value would throw here.
	 */
	public void setBluetoothIcon(Boolean connet) {
		if (connet) {
			binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth_connect);
		} else {
			binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dropping the root background releases this screen's hold on its drawable before the
		// collector is asked to run; System.gc is only a request.
		binding.llayoutRoot.setBackground(null);
		System.gc();
	}

	private void popupMenuExample() {

		PopupMenu popup = new PopupMenu(this, binding.btSetting);
		popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());


		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				Toast.makeText(MainActivity.this, menuItem.getTitle(), Toast.LENGTH_SHORT).show();
				return true;
			}
		});
		popup.show();

		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {

				if (item.getTitle().equals("테스트 페이지")) {
					Intent intent = new Intent(context, TempActivity.class);
					startActivity(intent);
				} else {
					BluetoothHelper.sendCalibration(BluetoothHelper.PARA_CALIBRATION_BASE_DISPLACEMENT_READ);
					Log.d("TESTKIM", "ITEM:" + item.getTitle());
				}
				return false;
			}
		});
	}


}
