/*
 * Drives a robot settings and test screen over Bluetooth. Each button builds a seven-byte command
 * frame through postController, which writes it to the BLE service only while a connection is up.
 * Read buttons also set type, which tells the callback registered in onCreate how to unpack the
 * next reply and which input or label to fill. Spinner positions and the numbers typed into
 * range-filtered fields become raw frame bytes. Values wider than one byte are split low byte
 * first and put back together the same way on receipt. A background loop clears a tap counter
 * every five seconds, so five quick taps on a hidden layout reveal an admin panel.
 */
package com.renrelia.controller.Activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.controller.Bluetooth.BluetoothCallBack;
import com.renrelia.controller.Bluetooth.BluetoothHelper;
import com.renrelia.controller.Bluetooth.BluetoothManager;
import com.renrelia.controller.R;
import com.renrelia.controller.Util.MinMaxFilter;
import com.renrelia.controller.databinding.ActivityMainSubBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TempActivity extends AppCompatActivity {

    // BL
    private Context context;
    private Button btnSN;
    private Button btnFW;

    private boolean scanFlag;
    private TextView tvBle;
    private BluetoothDevice mDevice;
    // BL

    private boolean notSupport;

    private ImageView iv_battery;
    private TextView tv_level_down, tv_level_up;

    private AnimationDrawable rightAnimation, leftAnimation;

    private Handler mStateHandler = new Handler();

    private SharedPreferences mSharedPreferences;

    private IntentFilter filter;

    private Timer mTimer;
    private TimerTask mTimerTask;

    public Vibrator vibrator;

    /**
     * Generated binding for activity_main_sub. Every view read or written in this class goes
     * through it, so it must be assigned before initView or the callback touch any view.
     */
    ActivityMainSubBinding binding;

    /**
     * Selects how the callback interprets incoming frames: 1 to 15 each map to a set of views, and
     * 0 updates only the raw receive line. Read buttons set it right after sending their request.
     * A reply that arrives after another button changed it is decoded under the new value.
     */
    int type = 0;


    //STATE
    int led1 = 1;
    int led2 = 1;
    int led3 = 1;
    int led4 = 1;

    /**
     * Taps on the hidden layout since the last reset. It is incremented on the UI thread and
     * zeroed by the background loop, hence volatile.
     */
    private volatile int hiddingCount = 0;
    /**
     * Keeps the reset loop running; onDestroy clears it to end every running copy.
     */
    private volatile boolean isHidding = true;
    /**
     * The newest reset thread. Older loops compare themselves to it and exit once replaced.
     */
    private volatile Thread hiddingThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_sub);
        setContentView(binding.getRoot());
        context = this;
        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        // initView calls binding immediately (setFilters, setAdapter), so it has to follow the
        // binding assignment above.
        initView();
        // Replies from the robot arrive through this callback, and what they update depends on
        // type at the moment each frame arrives.
        BluetoothManager.Instance().setiTestCall(new BluetoothCallBack.iTestCall() {
            @Override
            public void readData(byte[] data) {
                int length = data.length;


                // Takes the five bytes that sit just before the last byte, so data needs at least
                // six bytes or the indexing throws. For a 7-byte frame, temp[0..4] are data[1..5],
                // skipping the first and last bytes the same way outgoing frames put a header and
                // trailer there.
                byte[] temp = new byte[10];
                temp[0] = data[length - 6];
                temp[1] = data[length - 5];
                temp[2] = data[length - 4];
                temp[3] = data[length - 3];
                temp[4] = data[length - 2];


                // Shows the index byte and the four payload bytes as unsigned decimals, whatever
                // type is.
                String rxString =
                        "  인덱스 : " + byteToUnsignedInt(temp[0]) +
                                "  수신1창 : " + byteToUnsignedInt(temp[1]) +
                                "  수신2창 : " + byteToUnsignedInt(temp[2]) +
                                "  수신3창 : " + byteToUnsignedInt(temp[3]) +
                                "  수신4창 : " + byteToUnsignedInt(temp[4]);


                binding.tvReceive.setText(rxString);

                //data setup
                int value = byteToUnsignedInt(temp[2]) + byteToUnsignedInt(temp[3]) * 256;
                // Types 1 to 3 and 7 to 9 show the 16-bit value; 4 to 6 show three single bytes;
                // 10 and 11 show the last byte; 12 unpacks bit fields; 13 to 15 show raw bytes.
                if (type == 1) {
                    binding.tvStrait.setText("" + value);
                } else if (type == 2) {
                    binding.etTurn.setText("" + value);
                } else if (type == 3) {
                    binding.etOneStep.setText("" + value);
                } else if (type == 4) {
                    binding.etLinePara2.setText("" + byteToUnsignedInt(temp[2]));
                    binding.etLinePara3.setText("" + byteToUnsignedInt(temp[3]));
                    binding.etLinePara4.setText("" + byteToUnsignedInt(temp[4]));
                } else if (type == 5) {
                    binding.etForwPara2.setText("" + byteToUnsignedInt(temp[2]));
                    binding.etForwPara3.setText("" + byteToUnsignedInt(temp[3]));
                    binding.etForwPara4.setText("" + byteToUnsignedInt(temp[4]));
                } else if (type == 6) {
                    binding.etCardPara2.setText("" + byteToUnsignedInt(temp[2]));
                    binding.etCardPara3.setText("" + byteToUnsignedInt(temp[3]));
                    binding.etCardPara4.setText("" + byteToUnsignedInt(temp[4]));
                } else if (type == 7) {
                    binding.etMusicTime.setText("" + value);
                } else if (type == 8) {
                    binding.etCardCoding.setText("" + value);
                } else if (type == 9) {
                    binding.etSleepTime.setText("" + value);
                } else if (type == 10) {
                    binding.etVolumeSet.setText("" + byteToUnsignedInt(temp[4]));
                } else if (type == 11) {
                    binding.etRobotSn.setText("" + byteToUnsignedInt(temp[4]));
                } else if (type == 12) {
                    List<Integer> lineList = new ArrayList<>();
                    List<Integer> cardList = new ArrayList<>();
                    List<Integer> frontList = new ArrayList<>();
                    //line
                    for (int i = 0; i < 4; i++) {
                        // temp[1] packs four 2-bit line readings, lowest bits first. For example,
                        // 228 (binary 11100100) yields 0, 1, 2, 3.
                        lineList.add((byteToUnsignedInt(temp[1]) >> i * 2) & 0x3);
                    }
                    //card
                    for (int i = 0; i < 4; i++) {
                        // Same 2-bit unpacking from temp[2]. Four card readings are extracted, but
                        // only the first three are displayed below.
                        cardList.add((byteToUnsignedInt(temp[2]) >> i * 2) & 0x3);
                    }
                    //front
                    for (int i = 0; i < 2; i++) {
                        // temp[3] packs two 4-bit front readings, low nibble first. For example,
                        // 90 (0x5A) yields 10 then 5.
                        frontList.add((byteToUnsignedInt(temp[3]) >> i * 4) & 0xf);
                    }

                    binding.tvLineValue0.setText(lineList.get(0) + "");
                    binding.tvLineValue1.setText(lineList.get(1) + "");
                    binding.tvLineValue2.setText(lineList.get(2) + "");
                    binding.tvLineValue3.setText(lineList.get(3) + "");

                    binding.tvFrontValue0.setText(frontList.get(0) + "");
                    binding.tvFrontValue1.setText(frontList.get(1) + "");

                    binding.tvCardValue0.setText(cardList.get(0) + "");
                    binding.tvCardValue1.setText(cardList.get(1) + "");
                    binding.tvCardValue2.setText(cardList.get(2) + "");

                } else if (type == 13) {
                    // Type 13 writes raw bytes into the same line labels that type 12 fills with
                    // unpacked bits, so those labels show whichever reply came last.
                    binding.tvLineValue0.setText("" + byteToUnsignedInt(temp[1]));
                    binding.tvLineValue1.setText("" + byteToUnsignedInt(temp[2]));
                    binding.tvLineValue2.setText("" + byteToUnsignedInt(temp[3]));
                    binding.tvLineValue3.setText("" + byteToUnsignedInt(temp[4]));
                } else if (type == 14) {
                    binding.tvFrontValue0.setText("" + byteToUnsignedInt(temp[1]));
                    binding.tvFrontValue1.setText("" + byteToUnsignedInt(temp[2]));
                } else if (type == 15) {
                    binding.tvCardValue0.setText("" + byteToUnsignedInt(temp[1]));
                    binding.tvCardValue1.setText("" + byteToUnsignedInt(temp[2]));
                    binding.tvCardValue2.setText("" + byteToUnsignedInt(temp[3]));
                }


            }
        });


    }

    /**
     * Frames the five parameters between a 0xEE header and a 0xE0 trailer. Read buttons set type
     * after this call even when nothing was sent.
     */
    public void postController(byte para1 ,byte para2 ,byte para3 ,byte para4 ,byte para5) {

        byte[] data = new byte[7];
        data[0] = (byte) 0xee;
        data[1] = para1;
        data[2] = para2;
        data[3] = para3;
        data[4] = para4;
        data[5] = para5;
        data[6] = (byte) 0xe0;
        // Echo of the frame as unsigned decimals, so the header shows as 238 and the trailer as
        // 224.
        String txString =
                byteToUnsignedInt(data[0]) + "  " +
                byteToUnsignedInt(data[1]) + "  " +
                byteToUnsignedInt(data[2]) + "  " +
                byteToUnsignedInt(data[3]) + "  " +
                byteToUnsignedInt(data[4]) + "  " +
                byteToUnsignedInt(data[5]) + "  " +
                byteToUnsignedInt(data[6]);
        // When not connected, the frame is dropped without notice and tvTx keeps its previous
        // text.
        if (BluetoothManager.Instance().isConnected()) {
            BluetoothManager.Instance().getBleService().writeRXCharacteristic(data);
            binding.tvTx.setText(txString);
        }
    }

    /**
     * Uses a different layout from postController: 0x00 0x09, the two arguments, 0xff 0xff, and
     * 0x5a last. The int arguments are cast to byte, keeping only the low 8 bits, so 300 becomes
     * 44.
     */
    public void setLed(int para1 ,int para2) {
        byte[] data = new byte[7];
        data[0] = (byte) 0x00;
        data[1] = (byte) 0x09;
        data[2] = (byte) para1;
        data[3] = (byte) para2;
        data[4] = (byte) 0xff;
        data[5] = (byte) 0xff;
        data[6] = (byte) 0x5a;

        Log.d("TESTKIM", "para1:"+para1+"  para2:"+para2);

        String txString =
                byteToUnsignedInt(data[0]) + "  " +
                byteToUnsignedInt(data[1]) + "  " +
                byteToUnsignedInt(data[2]) + "  " +
                byteToUnsignedInt(data[3]) + "  " +
                byteToUnsignedInt(data[4]) + "  " +
                byteToUnsignedInt(data[5]) + "  " +
                byteToUnsignedInt(data[6]);

        if (BluetoothManager.Instance().isConnected()) {
            BluetoothManager.Instance().getBleService().writeRXCharacteristic(data);
            binding.tvTx.setText(txString);
        }
    }

    private Handler mHandler = new Handler();


    @Override
    protected void onResume() {
        super.onResume();

        // Each onResume starts another copy of this loop. A copy runs until onDestroy clears
        // isHidding, or until a newer copy replaces it.
        hiddingThread = new Thread(new NewRunnable());
        hiddingThread.start();
    }


    // Resets the hidden-menu tap counter every five seconds while the activity is alive
    class NewRunnable implements Runnable {

        boolean isPara = false;

        @Override
        public void run() {
            // Checked only after each five-second sleep, so a stopped or replaced loop lingers up
            // to five seconds but does not reset the counter again.
            while(isHidding && hiddingThread == Thread.currentThread()){

                // Resetting at the top means five taps must fall between two resets. That window
                // is shorter than five seconds if tapping starts late in a cycle; starting four
                // seconds after a reset leaves one second.
                hiddingCount = 0;
                Log.d("TESTKIM","hiddingCount:"+hiddingCount);

                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

        isHidding = false;
    }


    private int motionBoxLevelState = 1;

    public void initView() {


        List<String> etcList = new ArrayList<>();
        List<String> stateList = new ArrayList<>();


        List<String> valueList1 = new ArrayList<>();
        List<String> valueList2 = new ArrayList<>();
        List<String> valueList3 = new ArrayList<>();


        for (int i = 1; i <= 8; i++) {
            etcList.add(i + "");
        }
        for (int i = 0; i <= 21; i++) {
            valueList1.add(i + "");
        }
        for (int i = 0; i <= 15; i++) {
            valueList2.add(i + "");
        }


        List<String> auto_mode_state = new ArrayList<>();  //ROBOT_CONDING_MODE


        valueList3.add("1");
        valueList3.add("2");
        valueList3.add("3");
        valueList3.add("4");
        valueList3.add("5");
        valueList3.add("6");

        valueList3.add("51");
        valueList3.add("52");
        valueList3.add("53");
        valueList3.add("54");
        valueList3.add("55");
        valueList3.add("56");


        // Spinner position is sent as the second byte by btEtc1, so this order fixes the codes:
        // the first entry sends 0, the sixth sends 5.
        stateList.add("상시리턴설정");
        stateList.add("센서전체값");
        stateList.add("바닥요청");
        stateList.add("카드요");
        stateList.add("전방센서값");
        stateList.add("배터리값");


        auto_mode_state.add("ROBOT_CONDING_MODE 0");
        auto_mode_state.add("ROBOT_LINE_MODE 1");
        auto_mode_state.add("ROBOT_CARDTRACK_MODE 2");
        auto_mode_state.add("ROBOT_HANDTRACK_MODE 3");
        auto_mode_state.add("ROBOT_HANDESCAPE_MODE 4");
        auto_mode_state.add("ROBOT_CARDCODING_MODE 5");
        auto_mode_state.add("6");
        auto_mode_state.add("7");
        auto_mode_state.add("8");
        auto_mode_state.add("9");





        ArrayAdapter etcAdapter = new ArrayAdapter(this, R.layout.spinner_item, etcList);



        ArrayAdapter etc2Adapter = new ArrayAdapter(this, R.layout.spinner_item, stateList);
        binding.spEtc1.setAdapter(etc2Adapter);


        ArrayAdapter auto_mode_adapter = new ArrayAdapter(this, R.layout.spinner_item, valueList3);


        //음량조절
        binding.etVolumeSet.setFilters(new InputFilter[]{new MinMaxFilter("0", "7")});
        // An empty field sends nothing. Otherwise the volume goes into the last slot as one byte.
        binding.btVolumeSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String para = binding.etVolumeSet.getText().toString();
                if (para.equals("")) {
                    return;
                }
                int paraInt = Integer.parseInt(para);
                postController((byte) 0x0B, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) paraInt);
            }
        });
        // Sends the volume command with 8 in the last slot, then expects a reply decoded as type
        // 10, which shows only the last payload byte.
        binding.btVol.setOnClickListener(view -> {
            postController((byte) 0x0B, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0x08);
            type = 10;
        });

        //S/N
        binding.etRobotSn.setFilters(new InputFilter[]{new MinMaxFilter("0", "99")});
        // Second byte 0x01 writes the number, placed in the last slot; the read button below uses
        // 0x02 with type 11.
        binding.btRobotSnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String para = binding.etRobotSn.getText().toString();
                if (para.equals("")) {
                    return;
                }
                int paraInt = Integer.parseInt(para);
                postController((byte) 0x01, (byte) 0x01, (byte) 0xff, (byte) 0xff, (byte) paraInt);
            }
        });
        binding.btRobotSnRead.setOnClickListener(view -> {
            postController((byte) 0x01, (byte) 0x02, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 11;
        });


        binding.etOneStep.setFilters(new InputFilter[]{new MinMaxFilter("0", "30000")});
        // Values under 100 are raised to 100 and written back so the field shows what is actually
        // sent. The number is split low byte first: 1000 becomes 232 and 3. The 30000 upper range
        // fits in 16 bits.
        binding.btOneStep.setOnClickListener(view -> {
            String para = binding.etOneStep.getText().toString();
            if (para.equals("")) {
                return;
            }
            int paraInt = Integer.parseInt(para);
            if (paraInt < 100) {
                paraInt = 100;
            }
            binding.etOneStep.setText("" + paraInt);
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) BluetoothHelper.PARA_CALIBRATION_BASE_DISPLACEMENT, (byte) (paraInt & 0x00FF), (byte) (paraInt >> 8), (byte) 0xff);
        });
        binding.btOneStepRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) BluetoothHelper.PARA_CALIBRATION_BASE_DISPLACEMENT_READ, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 3;
        });


        // No lower clamp here. Within 0 to 30 the high byte is always 0.
        binding.etTurn.setFilters(new InputFilter[]{new MinMaxFilter("0", "30")});
        binding.btTurn.setOnClickListener(view -> {
            String para = binding.etTurn.getText().toString();
            if (para.equals("")) {
                return;
            }
            int paraInt = Integer.parseInt(para);
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x02, (byte) (paraInt & 0x00FF), (byte) (paraInt >> 8), (byte) 0xff);
        });

        binding.btTurnRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x34, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 2;
        });


        //SLEEP
        binding.etSleepTime.setFilters(new InputFilter[]{new MinMaxFilter("0", "60000")});
        // Clamped to at least 300. 60000 splits into 96 and 234, and the callback rejoins them as
        // 96 + 234*256 = 60000 because both bytes are read unsigned.
        binding.btSleep.setOnClickListener(view -> {
            String para = binding.etSleepTime.getText().toString();
            if (para.equals("")) {
                return;
            }
            int paraInt = Integer.parseInt(para);
            if (paraInt < 300) {
                paraInt = 300;
            }
            binding.etSleepTime.setText("" + paraInt);
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x09, (byte) (paraInt & 0x00FF), (byte) (paraInt >> 8), (byte) 0xff);
        });
        binding.btSleepRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x3B, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 9;
        });


        //LOAD
        binding.btLoad.setOnClickListener(view -> {
            // Type 0 means the reply only updates the raw receive line, not any input field.
            postController((byte) 0x13, (byte) 0x10, (byte) 0x10, (byte) 0x10, (byte) 0x10);

            type = 0;
        });


        //HIDDING
        binding.llayoutHidding.setOnClickListener(view -> {
            // UI-thread increment; the background loop may zero it between taps.
            hiddingCount++;

            Log.d("TESTKIM","??hiddingCount:"+hiddingCount);

            // Every tap from the fifth onward, before the next reset, vibrates for 150 ms and sets
            // the admin layout visible again.
            if(hiddingCount >= 5){
                vibrator.vibrate(150);
                binding.llayoutAdmain.setVisibility(View.VISIBLE);
            }
        });




        //CARD CODING
        binding.etCardCoding.setFilters(new InputFilter[]{new MinMaxFilter("0", "60000")});
        // Clamped to at least 60 before sending, split low byte first like the other 16-bit
        // settings.
        binding.btCardCoding.setOnClickListener(view -> {
            String para = binding.etCardCoding.getText().toString();
            if (para.equals("")) {
                return;
            }
            int paraInt = Integer.parseInt(para);
            if (paraInt < 60) {
                paraInt = 60;
            }
            binding.etCardCoding.setText("" + paraInt);
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x08, (byte) (paraInt & 0x00FF), (byte) (paraInt >> 8), (byte) 0xff);
        });
        binding.btCardCodingRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x3A, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 8;
        });




        //음악재생
        binding.etMusicTime.setFilters(new InputFilter[]{new MinMaxFilter("0", "2000")});
        // Clamped to at least 500; with the 2000 range the high byte stays at most 7.
        binding.btMusic.setOnClickListener(view -> {
            String para = binding.etMusicTime.getText().toString();
            if (para.equals("")) {
                return;
            }
            int paraInt = Integer.parseInt(para);
            if (paraInt < 500) {
                paraInt = 500;
            }
            binding.etMusicTime.setText("" + paraInt);
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x07, (byte) (paraInt & 0x00FF), (byte) (paraInt >> 8), (byte) 0xff);
        });
        binding.btMusicRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x39, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 7;
        });


        //센서
        binding.btAllSensor.setOnClickListener(view -> {
            // Sensor requests share command 0x0D. The second byte selects the set: 1 all, 2 line,
            // 3 card, 4 front. Each button sets the type that decodes that set's layout.
            postController((byte) 0x0D, (byte) 0x01, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 12;
        });
        binding.btLineSensor.setOnClickListener(view -> {
            postController((byte) 0x0D, (byte) 0x02, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 13;
        });
        binding.btFrontSensor.setOnClickListener(view -> {
            postController((byte) 0x0D, (byte) 0x04, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 14;
        });
        binding.btCardSensor.setOnClickListener(view -> {
            postController((byte) 0x0D, (byte) 0x03, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 15;
        });


        //기타1 설정
        binding.btEtc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position goes out unchanged as the second byte. type is not changed, so the
                // reply is decoded under whatever type was set last.
                int para = binding.spEtc1.getSelectedItemPosition();
                postController((byte) 0x0D, (byte) para, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            }
        });


        //전진
        binding.btStrait.setOnClickListener(view -> {
            // Sends calibration step 0x01 with no value; its read (0x33) fills tvStrait under type
            // 1.
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x01, (byte) 0xff, (byte) 0xff, (byte) 0xff);
        });
        binding.btStraitRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x33, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 1;
        });


        //라인 감지
        binding.btLine.setOnClickListener(view -> {
            // -1 marks a field that was not parsed. A parse failure jumps to the catch and leaves
            // the remaining fields at -1 too, so any bad field ends in the toast.
            int para2 = -1;
            int para3 = -1;
            int para4 = -1;
            try {
                if (binding.etLinePara2.getText() != null && !binding.etLinePara2.getText().equals("")) {
                    para2 = Integer.parseInt(binding.etLinePara2.getText().toString());
                }
                if (binding.etLinePara3.getText() != null && !binding.etLinePara3.getText().equals("")) {
                    para3 = Integer.parseInt(binding.etLinePara3.getText().toString());
                }
                if (binding.etLinePara4.getText() != null && !binding.etLinePara4.getText().equals("")) {
                    para4 = Integer.parseInt(binding.etLinePara4.getText().toString());
                }
            } catch (Exception e) {

            }
            if (para2 == -1 || para3 == -1 || para4 == -1) {
                Toast.makeText(TempActivity.this, "값을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Each value is cast to one byte, keeping its low 8 bits; 300 would be sent as 44. The
            // matching read (type 4) shows the three bytes unsigned.
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x04, (byte) para2, (byte) para3, (byte) para4);
        });
        binding.btLineRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x36, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 4;
        });


        //전방감지
        binding.btForw.setOnClickListener(view -> {
            int para2 = -1;
            int para3 = -1;
            int para4 = -1;
            try {
                if (binding.etForwPara2.getText() != null && !binding.etForwPara2.getText().equals("")) {
                    para2 = Integer.parseInt(binding.etForwPara2.getText().toString());
                }
                if (binding.etForwPara3.getText() != null && !binding.etForwPara3.getText().equals("")) {
                    para3 = Integer.parseInt(binding.etForwPara3.getText().toString());
                }
                if (binding.etForwPara4.getText() != null && !binding.etForwPara4.getText().equals("")) {
                    para4 = Integer.parseInt(binding.etForwPara4.getText().toString());
                }
            } catch (Exception e) {

            }
            if (para2 == -1 || para3 == -1 || para4 == -1) {
                Toast.makeText(TempActivity.this, "값을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Same three-field validation and one-byte casts as line detection, with step 0x05;
            // its read uses 0x37 and type 5.
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x05, (byte) para2, (byte) para3, (byte) para4);
        });
        binding.btForwRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x37, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 5;
        });


        //카드감지
        binding.btCard.setOnClickListener(view -> {
            int para2 = -1;
            int para3 = -1;
            int para4 = -1;
            try {
                if (binding.etCardPara2.getText() != null && !binding.etCardPara2.getText().equals("")) {
                    para2 = Integer.parseInt(binding.etCardPara2.getText().toString());
                }
                if (binding.etCardPara3.getText() != null && !binding.etCardPara3.getText().equals("")) {
                    para3 = Integer.parseInt(binding.etCardPara3.getText().toString());
                }
                if (binding.etCardPara4.getText() != null && !binding.etCardPara4.getText().equals("")) {
                    para4 = Integer.parseInt(binding.etCardPara4.getText().toString());
                }
            } catch (Exception e) {

            }
            if (para2 == -1 || para3 == -1 || para4 == -1) {
                Toast.makeText(TempActivity.this, "값을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Same pattern with step 0x06; its read uses 0x38 and type 6.
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x06, (byte) para2, (byte) para3, (byte) para4);
        });
        binding.btCardRead.setOnClickListener(view -> {
            postController((byte) BluetoothHelper.INDEX_CALIBRATION, (byte) 0x38, (byte) 0xff, (byte) 0xff, (byte) 0xff);
            type = 6;
        });

        //SAVE
        binding.btSave.setOnClickListener(view -> {
            show();
        });

    }

    /**
     * Confirmation before the factory save. YES sends command 0x13 with 0x53 in all four parameter
     * slots, where LOAD sends 0x10. NO only closes the dialog.
     */
    void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Save Factory Info?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // type 0 keeps the reply from overwriting any input field.
                postController((byte) 0x13, (byte) 0x53, (byte) 0x53, (byte) 0x53, (byte) 0x53);
                type = 0;

            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.show();
    }

    /**
     * Arrays under seven bytes are ignored. For a 7-byte frame it shows data[2..5], the same bytes
     * the callback shows under these labels, but without the index byte.
     */
    public void setPresentState(byte[] temp) {

        if (temp.length < 7) {
            return;
        }

        String rxString =
                  "  수신1창 : " + byteToUnsignedInt(temp[2]) +
                          "  수신2창 : " + byteToUnsignedInt(temp[3]) +
                          "  수신3창 : " + byteToUnsignedInt(temp[4]) +
                          "  수신4창 : " + byteToUnsignedInt(temp[5]);


        binding.tvReceive.setText(rxString);
    }

    /**
     * data & 0xff undoes sign extension, and the OR with 0x00 << 24 adds nothing. For example,
     * (byte) 0xEE is -18 and becomes 238.
     */
    public int byteToUnsignedInt(byte data) {
        return 0x00 << 24 | data & 0xff;
    }
}
