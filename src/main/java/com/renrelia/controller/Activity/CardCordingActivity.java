/*
 * Lets the user build a card program by dragging cards from a fixed palette into a ten-slot strip,
 * then plays that strip to the connected device over Bluetooth. onCreate fills both horizontal
 * lists and sends a demo mode. The Play button toggles a background NewRunnable. It walks a copy
 * of the strip card by card, sends motion, light and sound commands through BluetoothHelper and
 * posts highlight updates back to the UI thread. A run is governed by the shared isPlay flag and
 * the playThread reference: clearing the flag or replacing the thread ends it after the current
 * card. Parameter cards act only through the command card before them.
 */
package com.renrelia.controller.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.renrelia.controller.Adapter.CardCordingAdapter;
import com.renrelia.controller.Bluetooth.BluetoothDeviceListDialog;
import com.renrelia.controller.Bluetooth.BluetoothHelper;
import com.renrelia.controller.Bluetooth.BluetoothManager;
import com.renrelia.controller.Model.ItemCardCoding;
import com.renrelia.controller.R;
import com.renrelia.controller.com.BaseActivity;
import com.renrelia.controller.databinding.ActivityCardcordingBinding;
import com.renrelia.controller.iListener;

import java.util.ArrayList;

public class CardCordingActivity extends BaseActivity implements iListener {

    private Context context;
    /**
     * Holds the device picker so its connect callback can dismiss it; the field is assigned from
     * show before the user can pick an entry.
     */
    private Dialog dialog;

    private ActivityCardcordingBinding binding;

    /**
     * The top adapter is the card palette; the bottom adapter is the program strip that playback
     * reads.
     */
    private CardCordingAdapter topCardCordingAdapter;
    private CardCordingAdapter bottomCardCordingAdapter;

    /**
     * Run flag shared with the worker thread: set only when a run starts, and cleared by a second
     * Play press, onDestroy, an END card or reaching the end of the strip.
     */
    boolean isPlay = false;
    /**
     * True once the worker has passed a START card; cards before START, or after END, are passed
     * over without sending or waiting.
     */
    boolean isStartCard = false;
    // The running play thread. A thread left from an earlier run stops once a newer one replaces it.
    volatile Thread playThread;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cardcording);

        context = this;

        initTopRecyclerView();
        initBottomRecyclerView();
        setView();
        setData();

        // Sent each time this screen is created, before any card runs.
        BluetoothHelper.sendDemoMod(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applies the stored state first, then registers this screen's icon update with the
        // manager for later state reports.
        setBluetoothIcon(BluetoothManager.Instance().bluetoothState);
        BluetoothManager.Instance().setiBluetoothStates((aBoolean) -> setBluetoothIcon(aBoolean));
    }

    /**
     * Takes a boxed Boolean, so a null state would throw on unboxing.
     */
    public void setBluetoothIcon(Boolean connect){
        if(connect){
            binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth_connect);
        }else{
            binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth);
        }
    }

    /**
     * Palette cards appear in constant order, CARD_START first; the strip is then reset to empty
     * slots.
     */
    public void setData(){
        ArrayList<ItemCardCoding> cardCodingArray = new ArrayList<ItemCardCoding>();
        // One card for each NewRunnable constant, 38 in all.
        for(int index = NewRunnable.CARD_START; index<=NewRunnable.CARD_PARA_DO_HH; index++){
            cardCodingArray.add(new ItemCardCoding(index));
        }
        topCardCordingAdapter.setCardCodings(cardCodingArray);
        topCardCordingAdapter.notifyDataSetChanged();

        initBottomAdapterList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isPlay lets a running worker leave its loop after the current card's sends and
        // sleeps; the thread itself is not interrupted.
        isPlay = false;

        binding.llayoutRoot.setBackground(null);
        System.gc();
    }


    /**
     * Required by iListener; this screen ignores empty-list notices from both adapters.
     */
    @Override
    public void setEmptyListTop(boolean isEmpty){
    }

    @Override
    public void setEmptyListBottom(boolean isEmpty){
    }


    private void setView(){
        binding.ivHome.setOnClickListener(v->{
            finish();
        });

        // Delete clears the whole strip back to ten empty slots rather than removing a single
        // card.
        binding.btDelete.setOnClickListener(v->{
            initBottomAdapterList();
        });

        binding.btPlay.setOnClickListener(v->{
            playCardCording();
        });

        binding.btSetting.setOnClickListener(v->{
            startActivity(new Intent(context, TempActivity.class));
        });

        // Toggle: a connected device is dropped; otherwise a device list opens, and picking an
        // entry connects to its address and closes the list.
        binding.btBluetooth.setOnClickListener(view -> {
                if (BluetoothManager.Instance().isConnected()) {
                    BluetoothManager.Instance().getBleService().disconnect();
                } else {
                    dialog = BluetoothDeviceListDialog.show(context, this,(name, address) -> {
                        BluetoothManager.Instance().getBleService().connect(address);
                        dialog.dismiss();
                    });
                }
        });
    }

    /**
     * Index -1 marks an empty slot, which playback skips without sending or waiting; the strip's
     * length sets where playback stops.
     */
    private void initBottomAdapterList() {
        ArrayList<ItemCardCoding> cardCodingArray = new ArrayList<ItemCardCoding>();

        for (int index = 0; index < 10; index++) {
            cardCodingArray.add(new ItemCardCoding(-1));
        }

        bottomCardCordingAdapter.setCardCodings(cardCodingArray);
        bottomCardCordingAdapter.notifyDataSetChanged();
    }

    private void initTopRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewTop.setLayoutManager(layoutManager);

        // Both adapters get this activity as context and as their iListener.
        topCardCordingAdapter = new CardCordingAdapter(this, this);
        topCardCordingAdapter.type = CardCordingAdapter.TYPE_TOP;

        binding.recyclerViewTop.setAdapter(topCardCordingAdapter);
        // Drag events on the list view itself go to the adapter's drag handler.
        binding.recyclerViewTop.setOnDragListener(topCardCordingAdapter.getDragInstance());
    }

    private void initBottomRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewBottom.setLayoutManager(layoutManager);

        bottomCardCordingAdapter = new CardCordingAdapter(this, this);
        bottomCardCordingAdapter.type = CardCordingAdapter.TYPE_BOTTON;
        bottomCardCordingAdapter.isDrag = true;

        binding.recyclerViewBottom.setAdapter(bottomCardCordingAdapter);
        binding.recyclerViewBottom.setOnDragListener(bottomCardCordingAdapter.getDragInstance());
    }

    /*
     * 카드 코딩 플레이 시작버튼
     */
    public void playCardCording(){
        // Acts as a toggle. A second press only clears isPlay, so the loop stops after the current
        // card, including any sleep it is in. Play pressed during that sleep starts a new thread,
        // and the old one then ends without sending.
        if(!isPlay){
            // A run needs a live connection; otherwise only a toast is shown and isPlay stays
            // false.
            if (BluetoothManager.Instance().isConnected()) {
                isPlay = true;
                // A run stopped mid-program starts again from the strip's START card, because
                // isStartCard is reset here.
                isStartCard = false;
                NewRunnable mRunnable = new NewRunnable();
                // playThread is stored before start, so any older worker sees it is no longer
                // current and stops.
                playThread = new Thread(mRunnable);
                playThread.start();
            } else {
                Toast.makeText(this, "블루투스 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
            }
        }else{
            isPlay = false;
        }
    }


    /**
     * Worker for one run. Each Play press builds a fresh instance, so pos_for_start, count_for and
     * the other fields start from their declared values.
     */
    class NewRunnable implements Runnable {
        /**
         * Card codes: 0 to 11 are commands, 12 to 22 are number parameters, and 23 to 37 are note
         * parameters used only after PLAYING.
         */
        public static final int CARD_START = 0;
        public static final int CARD_FORWARD = 1;
        public static final int CARD_REVERSE = 2;
        public static final int CARD_LEFT = 3;
        public static final int CARD_RIGHT = 4;
        public static final int CARD_LIGHT = 5;
        public static final int CARD_SOUND = 6;
        public static final int CARD_PLAYING = 7;
        public static final int CARD_FOR_START = 8;
        public static final int CARD_FOR_END = 9;
        public static final int CARD_WAIT = 10;
        public static final int CARD_END = 11;

        public static final int CARD_PARA_0 = 12;
        public static final int CARD_PARA_1_RED = 13;
        public static final int CARD_PARA_2_BLUE = 14;
        public static final int CARD_PARA_3_GREEN = 15;
        public static final int CARD_PARA_4_YELLOW = 16;
        public static final int CARD_PARA_5_PURPLE = 17;
        public static final int CARD_PARA_6_WHITE = 18;
        public static final int CARD_PARA_7_OFF = 19;
        public static final int CARD_PARA_8 = 20;
        public static final int CARD_PARA_9 = 21;
        public static final int CARD_PARA_10 = 22;

        public static final int CARD_PARA_DO = 23;
        public static final int CARD_PARA_RE = 24;
        public static final int CARD_PARA_MI = 25;
        public static final int CARD_PARA_FA = 26;
        public static final int CARD_PARA_SO = 27;
        public static final int CARD_PARA_LA = 28;
        public static final int CARD_PARA_SI = 29;
        public static final int CARD_PARA_DO_H = 30;
        public static final int CARD_PARA_RE_H = 31;
        public static final int CARD_PARA_MI_H = 32;
        public static final int CARD_PARA_FA_H = 33;
        public static final int CARD_PARA_SO_H = 34;
        public static final int CARD_PARA_LA_H = 35;
        public static final int CARD_PARA_SI_H = 36;
        public static final int CARD_PARA_DO_HH = 37;

        /**
         * Rebuilt at the start of run as new items holding the strip's indexes, so later edits to
         * the strip do not change this run's program.
         */
        ArrayList<ItemCardCoding> playList = new ArrayList<>();
        /**
         * Pause in milliseconds after each sent card; motion and wait parameters multiply it.
         */
        int baseSleep = 1000;
        /**
         * Position of the card being processed; paraData may move it back to repeat a loop.
         */
        int pos = 0;
        int pos_replay = 0;
        /**
         * Position of the last command card handled, which tells paraData what a parameter card
         * applies to.
         */
        int pos_pre = 0;
        /**
         * Position of the latest FOR_START. Only one value is kept, so only the most recent loop
         * start is remembered.
         */
        int pos_for_start = 0;
        /**
         * Repeats left for the active loop, or -1 when no FOR_END count is in progress.
         */
        int count_for = -1;
        /**
         * Distance used for forward and reverse moves, read from BluetoothManager.
         */
        int dispm = 0;
        boolean isIndexCheck = false;
        boolean isPara = false;

        @Override
        public void run() {

            playList = new ArrayList<>();

            for(int i=0; i<bottomCardCordingAdapter.getCardCodings().size(); i++){
                ItemCardCoding cardCodings =  bottomCardCordingAdapter.getCardCodings().get(i);
                playList.add(new ItemCardCoding(cardCodings.getIndex()));
            }

            // dispm is read once per run, so a change during playback is only seen by the next
            // run.
            baseSleep = 1000;
            pos = 0;
            pos_replay = 0;
            pos_pre = 0;
            dispm = BluetoothManager.Instance().dispm;


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.btPlay.setBackground(context.getResources().getDrawable(R.drawable.cardcording_stop, null));
                }
            });

            // Both conditions are checked only between cards, so a stop takes effect after the
            // current card's sends and sleeps.
            while (isPlay && playThread == Thread.currentThread()) {
                if(pos >= playList.size()){
                    isPlay=false;
                    break;
                }

                int index = playList.get(pos).getIndex();

                if(index == NewRunnable.CARD_START){
                    isStartCard = true;
                }

                // END stops the run. isStartCard is cleared before the check below, so the END
                // card itself sends nothing and waits nothing.
                if(index ==  NewRunnable.CARD_END){
                    isStartCard = false;
                    isPlay = false;
                    Log.d("TEESTKIM","END 카드로 인해 종료");
                }

                // Empty slots are passed over at once: they neither send nor wait, and they leave
                // pos_pre unchanged.
                if(index == -1){
                    isIndexCheck = false;
                }else{
                    isIndexCheck = true;
                }

                if(isStartCard & isIndexCheck){
                    // Copied to a final local because pos keeps changing while the UI task waits
                    // to run.
                    final int position = pos;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerViewBottom.smoothScrollToPosition(position);
                            bottomCardCordingAdapter.selectedIndex = position;
                            bottomCardCordingAdapter.notifyDataSetChanged();
                        }
                    });
                    // Commands run from START to END. Anything else goes to paraData, which uses
                    // pos_pre to find the command it belongs to.
                    if(index >= NewRunnable.CARD_START && index <= NewRunnable.CARD_END){
                        // These four commands defer to a following parameter: when one follows,
                        // the default is not sent and paraData does the work on the next pass.
                        // Example: LIGHT then PARA_3_GREEN sends no default, then LED value 3.
                        if(index ==  NewRunnable.CARD_LIGHT || index ==  NewRunnable.CARD_SOUND || index ==  NewRunnable.CARD_PLAYING || index ==  NewRunnable.CARD_WAIT) {
                            if (pos + 1 < playList.size()) {
                                int in_next = playList.get(pos+1).getIndex();
                                // PLAYING looks for a note card (DO to DO_HH); the others look for
                                // a number from PARA_1_RED to PARA_10. PARA_0 does not count, so
                                // LIGHT followed by PARA_0 sends its default, and paraData then
                                // ignores the zero.
                                if(index == NewRunnable.CARD_PLAYING){
                                    if(NewRunnable.CARD_PARA_DO > in_next || NewRunnable.CARD_PARA_DO_HH < in_next){
                                        sendPlayData(index);
                                    }
                                }else{
                                    if(NewRunnable.CARD_PARA_1_RED > in_next || NewRunnable.CARD_PARA_10 < in_next){
                                        sendPlayData(index);
                                    }
                                }
                            }else{
                                // Last card in the strip: nothing can follow it, so the default is
                                // sent.
                                sendPlayData(index);
                            }
                        }else if(index ==  NewRunnable.CARD_FORWARD || index ==  NewRunnable.CARD_REVERSE
                                || index ==  NewRunnable.CARD_LEFT || index ==  NewRunnable.CARD_RIGHT){
                            // Motions follow the same rule. FORWARD then PARA_2_BLUE skips the
                            // default move, and paraData sends a single move of dispm*2.
                            if (pos + 1 < playList.size()) {
                                int in_next = playList.get(pos+1).getIndex();
                                if(NewRunnable.CARD_PARA_1_RED > in_next || NewRunnable.CARD_PARA_10 < in_next){
                                    sendPlayData(index);
                                }
                            }else{
                                sendPlayData(index);
                            }
                        }else if(index ==  NewRunnable.CARD_FOR_START || index ==  NewRunnable.CARD_FOR_END){
                            // FOR_START only records where the loop body begins; FOR_END acts
                            // later in paraData when a count card follows it. Neither sends nor
                            // waits here.
                            if(index ==  NewRunnable.CARD_FOR_START){
                                pos_for_start = pos;
                            }
                        }else{
                            // In practice only START gets here, because END clears isStartCard
                            // before this point; START sends nothing but still waits baseSleep.
                            sendPlayData(index);
                        }

                        // Every command card, FOR_START and FOR_END included, becomes the target
                        // of the parameters that follow it.
                        pos_pre = pos;
                    }else{
                        // Parameter cards never move pos_pre, so several in a row apply to the
                        // same command: FORWARD, PARA_2_BLUE, PARA_3_GREEN sends two moves.
                        paraData(index);
                    }
                }

                if(pos >= playList.size()){
                    isPlay=false;
                }

                pos++;

            }
            // Runs however the loop ended (END card, end of list or Stop press) and restores the
            // play icon and selection, unless a newer run has taken over.
            if(playThread != Thread.currentThread()){
                return;
            }
            isPlay=false;
            isStartCard = false;
            Log.d("TESTKIM","종료");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.btPlay.setBackground(context.getResources().getDrawable(R.drawable.cardcording_play, null));
                    // -1 clears the highlight in the strip.
                    bottomCardCordingAdapter.selectedIndex = -1;
                    bottomCardCordingAdapter.notifyDataSetChanged();
                }
            });

        }

        /**
         * Applies parameter card index to the command at pos_pre. Number cards map to count =
         * index - CARD_PARA_1_RED, so PARA_0 is -1, PARA_1_RED is 0 and PARA_10 is 9. A number
         * card after a command with no branch here (START, FOR_START, PLAYING) is skipped with no
         * send and no wait, and so is a note card not after PLAYING.
         */
        public void paraData(int index){
            // pos_pre points at a command here: parameters reach paraData only after START, and
            // START is a command card that sets pos_pre.
            int index_pre = playList.get(pos_pre).getIndex();

            if(NewRunnable.CARD_PARA_0 <= index && NewRunnable.CARD_PARA_10 >= index ){
                int count = index - NewRunnable.CARD_PARA_1_RED;
                Log.d("TESTKIM","count:"+count);

                if(NewRunnable.CARD_FORWARD <= index_pre && NewRunnable.CARD_RIGHT >= index_pre ){
                    if(count < 0){
                        return;
                    }
                    Log.d("TESTKIM","dispm * count:"+(dispm * (count+1))+"count :"+(count+1));
                    // Example: PARA_3_GREEN gives count 2, so a forward move sends dispm*3 and the
                    // pause below is 3000 ms; PARA_0 returns early and does nothing.
                    switch (index_pre){
                        case NewRunnable.CARD_FORWARD:
                            BluetoothHelper.sendMotion(0, dispm*(count+1));
                            Log.d("TESTKIM","CARD_FORWARD");
                            break;
                        case NewRunnable.CARD_REVERSE:
                            BluetoothHelper.sendMotion(1, dispm*(count+1));
                            Log.d("TESTKIM","CARD_REVERSE");
                            break;
                        case NewRunnable.CARD_LEFT:
                            // Turns scale in steps of 90: PARA_2_BLUE gives 180.
                            BluetoothHelper.sendMotion(2, (count+1)*90);
                            Log.d("TESTKIM","CARD_LEFT");
                            break;
                        case NewRunnable.CARD_RIGHT:
                            BluetoothHelper.sendMotion(3, (count+1)*90);
                            Log.d("TESTKIM","CARD_RIGHT");
                            break;
                    }

                    try {
                        // The pause grows with the step count, holding the next card back for
                        // baseSleep*(count+1).
                        Thread.sleep(baseSleep*(count+1));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(NewRunnable.CARD_WAIT == index_pre){
                    if(count < 0){
                        return;
                    }
                    try {
                        // WAIT pauses for count+1 seconds, e.g. 5000 ms for PARA_5_PURPLE, and
                        // sends nothing.
                        Thread.sleep(1000*(count+1));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(NewRunnable.CARD_SOUND == index_pre){
                    if(count < 0){
                        return;
                    }
                    // Sound takes count itself, 0 to 9, so PARA_1_RED sends 0, the same value as
                    // the default SOUND.
                    BluetoothHelper.sendSound(count);
                    Log.d("TESTKIM","SOUND:"+count);
                    try {
                        Thread.sleep(baseSleep);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(NewRunnable.CARD_LIGHT == index_pre){
                    if(count < 0){
                        return;
                    }
                    // The LED takes count+1, 1 to 10; PARA_1_RED sends 1, as the default LIGHT
                    // does.
                    BluetoothHelper.sendEyeLed(count+1);
                    Log.d("TESTKIM","LIGHT:"+(count+1));
                    try {
                        Thread.sleep(baseSleep);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(NewRunnable.CARD_FOR_END == index_pre){
                    // Loop control. The first arrival at FOR_END with a count card sets count_for
                    // and jumps back; later arrivals spend the remaining count. PARA_2_BLUE (count
                    // 1) runs the body twice, PARA_1_RED runs it once, and PARA_0 (count -1)
                    // becomes 9999 repeats, 10000 runs in all.
                    if(count_for == -1){
                        count_for =  count == -1?9999:count;
                        Log.d("TESTKIM","count_for:"+count_for);
                        if(count_for > 0){
                            // pos is set to the FOR_START position, and the loop's pos++ then
                            // resumes at the card after it.
                            pos = pos_for_start;
                            count_for--;
                        }else{
                            // A count of 0 repeats nothing and leaves the loop state idle for the
                            // next FOR_END.
                            count_for = -1;
                        }
                    }else if(count_for > 0){
                        pos = pos_for_start;
                        count_for--;
                    }else if(count_for == 0){
                        // Repeats are used up: resetting to -1 lets playback continue past FOR_END
                        // and lets a later loop start fresh.
                        count_for = -1;
                    }
                }

            }else if(NewRunnable.CARD_PARA_DO <= index && NewRunnable.CARD_PARA_DO_HH >= index ){
                // Notes count only after PLAYING. count = index - 1 sends 22 for DO up to 36 for
                // DO_HH, so DO matches the PLAYING default of 22.
                if(NewRunnable.CARD_PLAYING == index_pre){
                    int count = index -1;
                    BluetoothHelper.sendSound(count);
                    Log.d("TESTKIM","PLAYING:"+count);
                    try {
                        Thread.sleep(baseSleep);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Sends the default form of a command and always waits baseSleep afterwards, so even
         * log-only cards such as START and WAIT take one pause.
         */
        public void sendPlayData(int index){
            switch (index){

                case NewRunnable.CARD_START:
                    Log.d("TESTKIM","CARD_START");
                    break;

                // Defaults: forward and reverse move dispm, turns are 90, the LED value is 1,
                // sound is 0 and PLAYING is 22. These are the values PARA_1_RED or DO would give.
                case NewRunnable.CARD_FORWARD:
                    BluetoothHelper.sendMotion(0, dispm);
                    Log.d("TESTKIM","CARD_FORWARD");
                    break;

                case NewRunnable.CARD_REVERSE:
                    BluetoothHelper.sendMotion(1, dispm);
                    Log.d("TESTKIM","CARD_REVERSE");
                    break;

                case NewRunnable.CARD_LEFT:
                    BluetoothHelper.sendMotion(2, 90);
                    Log.d("TESTKIM","CARD_LEFT");
                    break;

                case NewRunnable.CARD_RIGHT:
                    BluetoothHelper.sendMotion(3, 90);
                    Log.d("TESTKIM","CARD_RIGHT");
                    break;

                case NewRunnable.CARD_LIGHT:
                    BluetoothHelper.sendEyeLed(1);
                    Log.d("TESTKIM","CARD_LIGHT1 기본값 전송");
                    break;

                case NewRunnable.CARD_SOUND:
                    BluetoothHelper.sendSound(0);
                    Log.d("TESTKIM","CARD_SOUND1 기본값 전송");
                    break;

                case NewRunnable.CARD_PLAYING:
                    BluetoothHelper.sendSound(22);
                    Log.d("TESTKIM","CARD_PLAYING1 기본값 전송");
                    break;

                case NewRunnable.CARD_FOR_START:
                    Log.d("TESTKIM","CARD_FOR_START");
                    break;

                case NewRunnable.CARD_FOR_END:
                    Log.d("TESTKIM","CARD_FOR_END");

                    break;

                case NewRunnable.CARD_WAIT:
                    Log.d("TESTKIM","CARD_WAIT");
                    break;

                case NewRunnable.CARD_END:
                    Log.d("TESTKIM","CARD_END");
                    break;

            }
            // An interrupt only cuts this pause short and is logged; the loop goes on unless
            // isPlay or playThread says otherwise.
            try {
                Thread.sleep(baseSleep);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
