/*
 * Drives a Bluetooth device from one screen with three control panels: an eight-way button pad
 * that sends one motion per tap, a joystick, and an accelerometer panel that moves a pin image.
 * The joystick and the accelerometer listener only write controllerType. A background thread
 * started in onResume reads controllerType every 2 s and turns it into a
 * BluetoothHelper.sendMotion call, but only while isAutoSend is true. The displacement for TYPE_UP
 * and TYPE_DOWN comes from dispm, which the BluetoothManager controller callback overwrites and
 * getDispm scales by the speed seek bar. Eye colour buttons, a sound list and a connect/disconnect
 * button each send their own one-off commands.
 */
package com.renrelia.controller.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.renrelia.controller.Adapter.SoundAdapter;
import com.renrelia.controller.Bluetooth.BluetoothDeviceListDialog;
import com.renrelia.controller.Bluetooth.BluetoothHelper;
import com.renrelia.controller.Bluetooth.BluetoothManager;
import com.renrelia.controller.Model.ItemSound;
import com.renrelia.controller.R;
import com.renrelia.controller.com.BaseActivity;
import com.renrelia.controller.databinding.ActivityControllerBinding;
import com.renrelia.controller.iEvent;

import io.github.controlwear.virtual.joystick.android.JoystickView;

import java.util.ArrayList;

public class ControllerActivity extends BaseActivity {
    private ActivityControllerBinding binding;
    private Context context;
    private Dialog dialog;

    /**
     * Starts at 150 and is replaced by each value the controller callback delivers. Motion
     * commands read it only through getDispm.
     */
    private int dispm=150;
    /**
     * Set from the seek bar's left value. Any value other than 1, 2 or 3 leaves dispm unscaled in
     * getDispm.
     */
    private int speed=2; // 1 감속 2 기본 3 가속
    private SoundAdapter soundAdapter;

    /**
     * True in joystick and gyro modes and false in button mode. The sender thread sends only while
     * it is true, and it starts false to match the button tab selected in onCreate.
     */
    private boolean isAutoSend=false;

    /**
     * Compared with the rotation read in onCreate, where Surface.ROTATION_0 is 0 and ROTATION_90
     * is 1. For rotations 2 and 3 neither branch of accListener runs, so the pin and
     * controllerType stay as they are.
     */
    final static int PHONE_TYPE_HORIZONTAL = 0;
    final static int PHONE_TYPE_VERTICAL = 1;

    /**
     * These are the values controllerType can hold. The joystick and accListener write them, and
     * NewRunnable maps each one to a sendMotion call.
     */
    final static int TYPE_STOP = 0;
    final static int TYPE_UP = 1;
    final static int TYPE_DOWN = 2;
    final static int TYPE_LEFT = 3;
    final static int TYPE_RIGHT = 4;
    final static int TYPE_UP_LEFT = 5;
    final static int TYPE_UP_RIGHT = 6;
    final static int TYPE_DOWN_LEFT = 7;
    final static int TYPE_DOWN_RIGHT = 8;

    /**
     * These stay null until inclinationMode(true) creates them. inclinationMode(false) relies on
     * that null check.
     */
    SensorManager sm;
    SensorEventListener oriL;
    SensorEventListener accL;
    Sensor oriSensor;
    Sensor accSensor;

    private int phoneType=PHONE_TYPE_VERTICAL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must exist before setView and callBack run, because every listener they install
        // reaches its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_controller);
        context = this;

        // setView hides only the joystick and gyro panels, so this marks the button tab as the
        // active one to match.
        binding.btButton.setSelected(true);

        setView();
        callBack();
        // callBack runs first, so the callback that updates dispm is already installed when this
        // request goes out.
        BluetoothHelper.sendCalibration(BluetoothHelper.PARA_CALIBRATION_BASE_DISPLACEMENT_READ);
        // This runs once the pin has a nonzero Y after layout. It stores that Y and the X as the
        // resting position, unregisters itself, and then lets accListener start acting.
        binding.ivGyroPin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A Y of 0 is taken to mean the pin has not been laid out yet, so the listener
                // stays registered and waits for a later layout pass.
                if(binding.ivGyroPin.getY()!=0) {
                    ivCenterY=binding.ivGyroPin.getY();
                    ivCenterX=binding.ivGyroPin.getX();
                    Log.d("TESTKIM","ivCenterY:"+ivCenterY+"  binding.ivGyroPin:"+binding.ivGyroPin.getX());

                    binding.ivGyroPin.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                    isGyroPinInitY=true;
                }
            }
        });
        // This blocks the UI thread for 100 ms between the calibration request and the demo-mode
        // command. If the sleep is interrupted, sendDemoMod is skipped.
        try {
            Thread.sleep(100);
            BluetoothHelper.sendDemoMod(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Read only once here. A later rotation changes phoneType only if the activity is created
        // again.
        phoneType=getWindowManager().getDefaultDisplay().getRotation();
        Log.d("TESTKIM","orientation:"+phoneType);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPlay must be true before the thread starts, or the loop condition fails at once and
        // the thread ends.
        isPlay=true;
        // A new sender thread is started on every resume. onPause only clears the flag and does
        // not join the thread; an older thread still asleep ends once this one replaces it.
        NewRunnable nr = new NewRunnable();
        // sender is assigned before start(), so the new thread sees itself as the current sender
        // on its first loop check.
        sender = new Thread(nr);
        sender.start();
        // The icon is set from the current state first, and the listener then keeps it in step.
        // Each resume replaces the listener with a new one.
        setBluetoothIcon(BluetoothManager.Instance().bluetoothState);
        BluetoothManager.Instance().setiBluetoothStates(bluetoothState -> {
            setBluetoothIcon(bluetoothState);
        });
    }
    public void setBluetoothIcon(Boolean state){
        if(state){
            binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth_connect);
        }else{
            binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The sender thread stops only after its current 2 s sleep ends and it sees this flag.
        isPlay=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the sensor listeners. It returns at once if gyro mode was never entered.
        inclinationMode(false);
        binding.llayoutRoot.setBackground(null);
        System.gc();
    }


    //callBack
    public void callBack(){
        // The lambda parameter dispm hides the field, so this.dispm is needed to store it. The
        // Receive label shows the stored value, not the scaled one.
        BluetoothManager.Instance().setiController((dispm,battery)->{
            this.dispm=dispm;
            binding.tvBat.setText("Battery : "+battery);
            binding.tvTest.setText("Receive : "+this.dispm);
        });
    }


    public void setView() {
        // Layout
        binding.llayoutGyro.setVisibility(View.GONE);
        binding.llayoutJoystic.setVisibility(View.GONE);
        // Btn
        binding.btBluetooth.setOnClickListener(view -> {
            // The same button disconnects when connected and opens the device list otherwise.
            if (BluetoothManager.Instance().isConnected()) {
                BluetoothManager.Instance().getBleService().disconnect();
            } else {
                // The pick callback reads the dialog field when a device is chosen. By then show
                // has returned and the field holds the dialog.
                dialog = BluetoothDeviceListDialog.show(context, this, (name, address) -> {
                    BluetoothManager.Instance().getBleService().connect(address);
                    dialog.dismiss();
                });
            }
        });

        binding.ivHome.setOnClickListener(view -> {
            finish();
        });

        // Sound Recycler View
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        ArrayList<ItemSound> itemSounds = new ArrayList<>();
        // Builds labels SOUND 1 to SOUND 40. Click positions are zero-based, so sendSound receives
        // 0 to 39.
        for(int i=1; i<=40; i++){
            itemSounds.add(new ItemSound("SOUND "+i));
        }
        soundAdapter = new SoundAdapter(this);
        soundAdapter.setItemSounds(itemSounds);
        binding.recyclerView.setAdapter(soundAdapter);
        soundAdapter.setiEvent(new iEvent() {
            @Override
            public void onItemClick(View view, int position) {
                binding.llayoutSoundList.setVisibility(View.GONE);
                binding.llayoutSoundSelected.setVisibility(View.VISIBLE);
                // Evaluated left to right, so the numbers are added before the string is appended.
                // Position 4 gives "5", not "41", while sendSound still receives 4.
                String s = position+1+"";
                binding.tvSoundSelected.setText("SOUND "+s);
                Toast.makeText(context, "Selected Sound " + s, Toast.LENGTH_SHORT).show();
                BluetoothHelper.sendSound(position);
            }
        });
        binding.llayoutSoundSelected.setOnClickListener(view -> {
            binding.llayoutSoundList.setVisibility(View.VISIBLE);
            binding.llayoutSoundSelected.setVisibility(View.GONE);
        });

        //JoyStick
        binding.joystickView.setOnMoveListener(new JoystickView.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {

                // A strength below 40 means stop, whatever the angle. The ranges share their end
                // points and the earlier branch wins, so angle 60 gives UP_RIGHT, 30 gives
                // UP_RIGHT and 330 gives DOWN_RIGHT. The result is only stored; the sender thread
                // sends it.
                if(strength<40){
                    controllerType=ControllerActivity.TYPE_STOP;
                }else if(angle>=30&&angle<=60){
                    controllerType=ControllerActivity.TYPE_UP_RIGHT;
                }else if(angle>=60&&angle<=120){
                    controllerType=ControllerActivity.TYPE_UP;
                }else if(angle>=120&&angle<=150){
                    controllerType=ControllerActivity.TYPE_UP_LEFT;
                }else if(angle>=150&&angle<=210){
                    controllerType=ControllerActivity.TYPE_LEFT;
                }else if(angle>=210&&angle<=240){
                    controllerType=ControllerActivity.TYPE_DOWN_LEFT;
                }else if(angle>=240&&angle<=300){
                    controllerType=ControllerActivity.TYPE_DOWN;
                }else if(angle>=300&&angle<=330){
                    controllerType=ControllerActivity.TYPE_DOWN_RIGHT;
                }else if(angle>=330||(angle>=0&&angle<=30)){
                    controllerType=ControllerActivity.TYPE_RIGHT;
                }
            }
        });
        //SeekBar
        binding.sbVertical.setProgress(2);
        binding.sbVertical.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.d("TESTKIM","leftValue:"+leftValue+"   rightValue"+rightValue);
                // The cast truncates, so a left value of 2.7 becomes speed 2.
                speed = (int)leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                Toast.makeText(context, "Speed : " + speed, Toast.LENGTH_SHORT).show();
            }
        });

        // Controller Btn
        binding.btJoystic.setOnClickListener(view -> {
            // setControllerView uses 0 for the joystick, 1 for the button pad and 2 for the gyro
            // panel.
            setControllerView(0);
        });
        binding.btButton.setOnClickListener(view -> {
            setControllerView(1);
        });
        binding.btGyro.setOnClickListener(view -> {
            setControllerView(2);
        });

        // Color Btn
        binding.btColorGray.setOnClickListener(view -> { setEyeColorClick(COLOR_GRAY);
            Toast.makeText(this, "Gray", Toast.LENGTH_SHORT).show();
        });
        binding.btColorGreen.setOnClickListener(view -> { setEyeColorClick(COLOR_GREEN);
            Toast.makeText(this, "Green", Toast.LENGTH_SHORT).show();
        });
        binding.btColorRed.setOnClickListener(view -> { setEyeColorClick(COLOR_RED);
            Toast.makeText(this, "Red", Toast.LENGTH_SHORT).show();
        });
        binding.btColorSky.setOnClickListener(view -> { setEyeColorClick(COLOR_SKY);
            Toast.makeText(this, "off", Toast.LENGTH_SHORT).show();
        });
        binding.btColorYellow.setOnClickListener(view -> { setEyeColorClick(COLOR_YELLOW);
            Toast.makeText(this, "Yellow", Toast.LENGTH_SHORT).show();
        });
        binding.btColorViolet.setOnClickListener(view -> { setEyeColorClick(COLOR_VIOLET);
            Toast.makeText(this, "Violet", Toast.LENGTH_SHORT).show();
        });
        binding.btColorBlue.setOnClickListener(view -> { setEyeColorClick(COLOR_BLUE);
            Toast.makeText(this, "Blue", Toast.LENGTH_SHORT).show();
        });

        // Button Control Btn
        binding.btTopLeft.setOnClickListener(view -> {
            // Each tap sends one command. These pairs match what NewRunnable sends for the same
            // direction, so a change to one mapping has to be made in both places.
            BluetoothHelper.sendMotion(2,45);
            Toast.makeText(this, "btTopLeft", Toast.LENGTH_SHORT).show();
        });
        binding.btTop.setOnClickListener(view -> {
            BluetoothHelper.sendMotion(0,getDispm());
            Toast.makeText(this, "btTop dispm:"+getDispm(), Toast.LENGTH_SHORT).show();
        });
        binding.btTopRight.setOnClickListener(view -> {
            BluetoothHelper.sendMotion(3,45);
            Toast.makeText(this, "btTopRight", Toast.LENGTH_SHORT).show();
        });
        binding.btLeft.setOnClickListener(view -> {
            BluetoothHelper.sendMotion(2,90);
            Toast.makeText(this, "btLeft  dispm:"+90, Toast.LENGTH_SHORT).show();
        });
        // Sends the same pair the sender uses for TYPE_STOP. The toast shows the raw dispm, not
        // getDispm().
        binding.btCenter.setOnClickListener(view -> {
            Log.d("TESTKIM","gg:"+binding.btCenter.getY());
            BluetoothHelper.sendMotion(4,255);
            Toast.makeText(this, "btCenter  dispm:"+dispm, Toast.LENGTH_SHORT).show();
        });
        binding.btRight.setOnClickListener(view -> {
            BluetoothHelper.sendMotion(3,90);
            Toast.makeText(this, "btRight  dispm:"+90, Toast.LENGTH_SHORT).show();
        });

        binding.btDownLeft.setOnClickListener(view -> {
            BluetoothHelper.sendMotion(2,135);
            Toast.makeText(this, "btDownLeft", Toast.LENGTH_SHORT).show();
        });
        binding.btDown.setOnClickListener(view -> {
            BluetoothHelper.sendMotion(1,getDispm());
            Toast.makeText(this, "btDown", Toast.LENGTH_SHORT).show();
        });
        binding.btDownRight.setOnClickListener(view -> {
            BluetoothHelper.sendMotion(3,135);
            Toast.makeText(this, "btDownRight", Toast.LENGTH_SHORT).show();
        });


        // Inclination Btn
        binding.tvPress.setOnClickListener(view -> {
            // Captures the phone's current tilt as the new zero. For a raw Y of 2.5 at the press,
            // centerY becomes -2.5, so a later raw 2.5 gives a valueY of 0, inside the stop zone.
            x_ori_standard = center;
            centerY=-tempCenterY;
            centerX=-tempCenterX;
            Toast.makeText(this, "Press", Toast.LENGTH_SHORT).show();
        });

        binding.btSetting.setOnClickListener(view -> {
            // Opens TempActivity directly. The popup built by popupMenu is not shown from here.
            Intent intent = new Intent(context, TempActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Halves or doubles dispm using integer division. For dispm 151, speed 1 gives 75, speed 2
     * gives 151 and speed 3 gives 302.
     */
    public int getDispm(){
        int tdispm=dispm;
        if(speed==1){
            tdispm=dispm/2;
        }else if(speed==2){
        }else if(speed==3){
            tdispm=dispm*2;
        }
        return tdispm;
    }

    /**
     * Every panel is hidden and every tab cleared first, so exactly one panel shows for types 0 to
     * 2. Any other type leaves all panels hidden and leaves isAutoSend and the sensors as they
     * were.
     */
    public void setControllerView(int type){
        binding.llayoutJoystic.setVisibility(View.GONE);
        binding.llayoutButton.setVisibility(View.GONE);
        binding.llayoutGyro.setVisibility(View.GONE);
        binding.btJoystic.setSelected(false);
        binding.btGyro.setSelected(false);
        binding.btButton.setSelected(false);
        switch (type) {
            case 0: // 조이스틱
                isAutoSend=true;
                // Leaving gyro mode stops the accelerometer from writing controllerType. The value
                // it last wrote stays, so the sender keeps sending it until the joystick moves.
                inclinationMode(false);
                binding.btJoystic.setSelected(true);
                binding.llayoutJoystic.setVisibility(View.VISIBLE);
                break;
            case 1: // 버튼
                // With auto send off, the sender thread keeps looping but sends nothing; the pad
                // buttons send directly instead.
                isAutoSend=false;
                inclinationMode(false);
                binding.btButton.setSelected(true);
                binding.llayoutButton.setVisibility(View.VISIBLE);
                break;
            case 2: // 자이로
                isAutoSend=true;
                // inclinationMode(true) unregisters any earlier listeners before it registers new
                // ones.
                inclinationMode(true);
                binding.btGyro.setSelected(true);
                binding.llayoutGyro.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * All seven highlights are cleared, the colour is sent, and then only the matching button is
     * selected. An unknown code is still sent but leaves no button selected.
     */
    public void setEyeColorClick(int color ){
        binding.btColorGray.setSelected(false);
        binding.btColorGreen.setSelected(false);
        binding.btColorRed.setSelected(false);
        binding.btColorSky.setSelected(false);
        binding.btColorYellow.setSelected(false);
        binding.btColorViolet.setSelected(false);
        binding.btColorBlue.setSelected(false);

        //Communicate to Robot
        BluetoothHelper.sendEyeLed(color);

        switch (color) {
            case COLOR_SKY: // SKY
                binding.btColorSky.setSelected(true);
                break;
            case COLOR_RED: // RED
                binding.btColorRed.setSelected(true);
                break;
            case COLOR_BLUE: // BLUE
                binding.btColorBlue.setSelected(true);
                break;
            case COLOR_GREEN: // Green
                binding.btColorGreen.setSelected(true);
                break;
            case COLOR_YELLOW: // YELLOW
                binding.btColorYellow.setSelected(true);
                break;
            case COLOR_VIOLET: // VIOLET
                binding.btColorViolet.setSelected(true);
                break;
            case COLOR_GRAY: // GRAY
                binding.btColorGray.setSelected(true);
                break;
        }
    }

    /**
     * These codes are passed unchanged to sendEyeLed.
     */
    final static int COLOR_SKY = 0;
    final static int COLOR_RED = 1;
    final static int COLOR_BLUE = 2;
    final static int COLOR_GREEN = 3;
    final static int COLOR_YELLOW = 4;
    final static int COLOR_VIOLET = 5;
    final static int COLOR_GRAY = 6;

    /**
     * The latest reading shifted by the calibration offsets. The accelerometer listener compares
     * these with the dead zone and direction thresholds.
     */
    float valueY;
    float valueX;

    /**
     * The latest raw axis 0 reading. Press copies it into x_ori_standard.
     */
    float center = 0.0f;
    /**
     * Offsets set by Press to the negated raw readings. Both stay 0 until Press is tapped.
     */
    float centerY = 0.0f;
    float centerX = 0.0f;


    /**
     * The latest raw readings, kept so that Press can turn them into offsets.
     */
    float tempCenterY = 0.0f;
    float tempCenterX = 0.0f;
    // GyroBar  --
    double ivCenterY = 320;
    double ivCenterX = 320;

    boolean inclination_trigger = false;
    boolean change_x_ori = true;
    float x_ori_standard = 0f;
    /**
     * Set once by the layout listener and never cleared.
     */
    boolean isGyroPinInitY=false;

    /**
     * Starts as TYPE_STOP, so entering joystick mode before any movement sends the stop command.
     */
    int controllerType=TYPE_STOP; // 현재 Controller가 갖고 있는 제어 값
    /**
     * This registers both sensors at the fastest rate, after removing those of an earlier call.
     * Turning it off returns early if the listeners were never created, which is why onDestroy can
     * call it unconditionally.
     */
    void inclinationMode(boolean trigger) {
        if (trigger) {
            // Clears any listeners from an earlier call, so entering gyro mode twice does not
            // leave duplicates registered.
            inclinationMode(false);
            sm = (SensorManager) getSystemService(SENSOR_SERVICE);
            // The orientation listener's callbacks are empty, so only the accelerometer affects
            // the controls.
            oriSensor = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            accSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            oriL = new oriListener();
            accL = new accListener();
            change_x_ori = true;
            sm.registerListener(oriL, oriSensor, SensorManager.SENSOR_DELAY_FASTEST);
            sm.registerListener(accL, accSensor, SensorManager.SENSOR_DELAY_FASTEST);

        } else {
            if (oriL == null) {
                return;
            }
            if (accL == null) {
                return;
            }
            sm.unregisterListener(oriL);
            sm.unregisterListener(accL);
            change_x_ori = false;
        }
    }

    /**
     * Both callbacks do nothing. Registering this listener changes no state in this class.
     */
    private class oriListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    private class accListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            Log.i("SENSOR", "  Acc X: " + Math.round(event.values[0] * 1000) / 1000.0 +
                    ", Acc Y: " + Math.round(event.values[1] * 1000) / 1000.0 +
                    ", Acc Z: " + Math.round(event.values[2] * 1000) / 1000.0);
            // Readings are dropped until the layout listener has recorded the pin's resting spot,
            // because every pin position is computed from ivCenterY and ivCenterX.
            if(!isGyroPinInitY)
                return;
            // Raw axis 0 is stored as the Y reading and axis 1 as the X reading. Each is then
            // offset by the Press calibration.
            tempCenterY=event.values[0];
            tempCenterX=event.values[1];
            center = event.values[0];
            valueY = event.values[0] + centerY;   // Left Right Value
            valueX = event.values[1] + centerX; // Front Back Value

            if(phoneType==PHONE_TYPE_VERTICAL){ //PHONE_TYPE_VERTICAL
                // Within ±3 on both axes the pin snaps back to rest and the mode is stop. The
                // non-short-circuit & gives the same result as && here.
                if(valueY >= -3 & valueY<=3 & valueX >= -3 & valueX<=3) {
                    controllerType=TYPE_STOP;
                    binding.ivGyroPin.setY((float)ivCenterY);
                    binding.ivGyroPin.setX((float)ivCenterX);
                }else if((valueX >= 150) | (-140>=valueX)){

                }else{
                    // The pin moves 7 pixels per unit. For valueY 5 and valueX -1 it moves 35 down
                    // and 7 left, and the checks below give TYPE_DOWN. Between 3 and 4 on both
                    // axes the pin moves, but no branch matches, so controllerType keeps its last
                    // value.
                    binding.ivGyroPin.setY((float)(ivCenterY+(valueY*7)));
                    binding.ivGyroPin.setX((float)(ivCenterX+(valueX*7)));


                    Log.d("TESTKIM","valueY:"+valueY+"   valueX:"+valueX);
                    if (valueY <= -4 && valueX <= -4) {
                        Log.d("TESTKIM", "왼상");
                        controllerType=TYPE_UP_LEFT;
                    }else if (valueY <= -4 && valueX >= 4) {
                        Log.d("TESTKIM", "오상");
                        controllerType=TYPE_UP_RIGHT;
                    }else if (valueY >= 4 && valueX <= -4) {
                        Log.d("TESTKIM", "왼아");
                        controllerType=TYPE_DOWN_LEFT;
                    }else if (valueY >= 4 && valueX >= 4) {
                        Log.d("TESTKIM", "오아");
                        controllerType=TYPE_DOWN_RIGHT;
                    }else if (valueY <= -4) {
                        Log.d("TESTKIM", "앞");
                        controllerType=TYPE_UP;
                    }else if (valueY >= 4) {
                        Log.d("TESTKIM", "뒤");
                        controllerType=TYPE_DOWN;
                    }else if (valueX <= -4) {
                        controllerType=TYPE_LEFT;
                        Log.d("TESTKIM", "좌");
                    }else if (valueX >= 4) {
                        Log.d("TESTKIM", "우");
                        controllerType=TYPE_RIGHT;
                    }
                }
            }else if(phoneType==PHONE_TYPE_HORIZONTAL){ //PHONE_TYPE_HORIZONTAL
                // Landscape uses a ±2 dead zone and thresholds of 3. This leaves the same kind of
                // gap, where the pin moves but controllerType is unchanged.
                if(valueY >= -2 & valueY<=2 & valueX >= -2 & valueX<=2) {
                    controllerType=TYPE_STOP;
                    binding.ivGyroPin.setY((float)ivCenterY);
                    binding.ivGyroPin.setX((float)ivCenterX);
                }else if((valueX >= 150) | (-140>=valueX)){

                }else{
                    // The axes are swapped for landscape: the X reading moves the pin vertically,
                    // and a negative Y reading moves it right.
                    binding.ivGyroPin.setY((float)(ivCenterY+(valueX*7)));
                    binding.ivGyroPin.setX((float)(ivCenterX-(valueY*7)));


                    Log.d("TESTKIM","valueY:"+valueY+"   valueX:"+valueX);
                    // Here a negative Y means right and a negative X means up. For valueY -3.5 and
                    // valueX -3.2 the result is TYPE_UP_RIGHT.
                    if (valueY <= -3 && valueX <= -3) {
                        Log.d("TESTKIM", "우상");
                        controllerType=TYPE_UP_RIGHT;
                    }else if (valueY <= -3 && valueX >= 3) {
                        Log.d("TESTKIM", "오하");
                        controllerType=TYPE_DOWN_RIGHT;
                    }else if (valueY >= 3 && valueX <= -3) {
                        Log.d("TESTKIM", "왼상");
                        controllerType=TYPE_UP_LEFT;
                    }else if (valueY >= 3 && valueX >= 3) {
                        Log.d("TESTKIM", "좌하");
                        controllerType=TYPE_DOWN_LEFT;
                    }else if (valueY <= -3) {
                        Log.d("TESTKIM", "우");
                        controllerType=TYPE_RIGHT;
                    }else if (valueY >= 3) {
                        Log.d("TESTKIM", "좌");
                        controllerType=TYPE_LEFT;
                    }else if (valueX <= -3) {
                        controllerType=TYPE_UP;
                        Log.d("TESTKIM", "상");
                    }else if (valueX >= 3) {
                        Log.d("TESTKIM", "");
                        controllerType=TYPE_DOWN;
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    boolean isPlay = false;
    /**
     * volatile makes the new thread assigned in onResume visible to an older sender's loop check,
     * which then ends that thread.
     */
    volatile Thread sender;
    /**
     * While isPlay is true, this sends at most one command every 2 s for the current
     * controllerType, and only in joystick or gyro mode. After onPause it exits once it wakes from
     * its sleep and sees isPlay false, or sees that a newer sender has replaced it.
     */
    class NewRunnable implements Runnable {
        boolean isPara = false;
        @Override
        public void run() {
            while (isPlay && sender == Thread.currentThread()) {
                if(isAutoSend) {
                    // The commands below take their displacement from getDispm, which reads the
                    // activity's own dispm field.
                    int dispm = BluetoothManager.Instance().dispm;
                    // This mapping mirrors the button pad in setView.
                    switch (controllerType) {
                        case TYPE_STOP:
                            BluetoothHelper.sendMotion(4,255);
                            Log.d("TESTKIM","정지");
                            break;
                        case TYPE_UP:
                            BluetoothHelper.sendMotion(0,getDispm());
                            Log.d("TESTKIM","업");
                            break;
                        case TYPE_DOWN:
                            BluetoothHelper.sendMotion(1,getDispm());
                            Log.d("TESTKIM","다운");
                            break;
                        case TYPE_LEFT:
                            BluetoothHelper.sendMotion(2,90);
                            Log.d("TESTKIM","좌");
                            break;
                        case TYPE_RIGHT:
                            BluetoothHelper.sendMotion(3,90);
                            Log.d("TESTKIM","우");
                            break;
                        case TYPE_UP_LEFT:
                            BluetoothHelper.sendMotion(2,45);
                            Log.d("TESTKIM","좌상");
                            break;
                        case TYPE_UP_RIGHT:
                            BluetoothHelper.sendMotion(3,45);
                            Log.d("TESTKIM","우상");
                            break;
                        case TYPE_DOWN_LEFT:
                            BluetoothHelper.sendMotion(2,135);
                            Log.d("TESTKIM","좌하");
                            break;
                        case TYPE_DOWN_RIGHT:
                            BluetoothHelper.sendMotion(3,135);
                            Log.d("TESTKIM","우하");
                            break;
                    }
                }
                try {
                    // The sleep follows the send, so the first command goes out as soon as the
                    // thread starts. It also sets how long the thread takes to notice that isPlay
                    // is false.
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //-----------------------------------------
    //  PopUp
    //-----------------------------------------
    private void popupMenu() {
        // The menu is anchored to the settings button and inflated from popup_menu.
        PopupMenu popupMenu = new PopupMenu(this, binding.btSetting);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Toast.makeText(ControllerActivity.this, item.getTitle(), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        popupMenu.show();

        // This second listener replaces the one set above, so only it handles clicks. It branches
        // on the item's title text, so renaming that item changes which branch runs.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getTitle().equals("테스트 페이지")) {
                    Intent intent = new Intent(context, TempActivity.class);
                    startActivity(intent);
                } else {
                    BluetoothHelper.sendCalibration(BluetoothHelper.PARA_CALIBRATION_BASE_DISPLACEMENT_READ);
                    Log.d("TESTKIM","ITEM:"+item.getTitle());
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

}
