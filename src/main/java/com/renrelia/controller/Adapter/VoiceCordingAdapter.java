/*
 * Shows the same card slot row as CardCordingAdapter, but fills slots by voice. Tapping a row
 * starts the SpeechRecognizer, stores that row in selectedPosition and covers it through
 * selectedIndex. The recognition listener maps the top recognized phrase to a card index, writes
 * it into that slot and removes the cover on end of speech, error or result. When few empty slots
 * remain, a new empty slot is appended. Rows get no drag or touch listener in onBindViewHolder, so
 * onTouch runs only if a caller attaches it. destroy releases the recognizer created in the
 * constructor.
 */
package com.renrelia.controller.Adapter;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrelia.controller.CardCordingDragListener;
import com.renrelia.controller.Model.ItemCardCoding;
import com.renrelia.controller.R;
import com.renrelia.controller.iListener;

import java.util.ArrayList;

public class VoiceCordingAdapter extends RecyclerView.Adapter<VoiceCordingAdapter.ListViewHolder> implements View.OnTouchListener {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_BOTTON = 1;
    public int type = TYPE_TOP;

    public boolean isDrag = false;
    public boolean isTopDrag = false;
    /**
     * The slot that the next recognition result writes into; it starts at 0.
     */
    int selectedPosition = 0;
    public boolean isCheck = false;
    public int selectedIndex = -1;

    private Context context;
    private ArrayList<ItemCardCoding> cardCodings;
    private iListener listener;
    /**
     * Created once in the constructor and reused for every tap.
     */
    Intent intent;
    SpeechRecognizer mRecognizer;


    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        FrameLayout frameLayout;
        TextView tvDelete, tvSelectedCover;

        ListViewHolder(final View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
            frameLayout = itemView.findViewById(R.id.frame_layout_item);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvSelectedCover = itemView.findViewById(R.id.tvSelectedCover);

            tvDelete.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // Empties the slot in place and rebinds only that row.
                getCardCodings().get(pos).setIndex(-1);
                notifyItemChanged(pos);
            });

            itemView.setOnClickListener(v -> {
                // Listening starts first. Recognition callbacks arrive later, by which time
                // selectedPosition below already names this row.
                mRecognizer.startListening(intent);

                int pos = getAdapterPosition();
                selectedPosition = pos;
                Log.d("TESTKIM", "position:" + pos);
                selectedIndex = selectedPosition;
                // A full refresh is needed because the cover moves from the old row to the new
                // one.
                notifyDataSetChanged();
            });
        }

    }

    View tempView;

    public VoiceCordingAdapter(Context context, iListener listener) {
        this.context = context;
        cardCodings = new ArrayList<>();
        this.listener = listener;

        intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());

        // Recognition is fixed to US English, which the phrase table in onResults is written for.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        // Instance field initializers run before the constructor body, so recognitionListener is
        // already set here even though it is declared lower down.
        mRecognizer.setRecognitionListener(recognitionListener);
    }


    // Releases the recognizer when the screen goes away.
    public void destroy() {
        // Call when the screen ends; the adapter creates its recognizer only in the constructor.
        mRecognizer.destroy();
    }

    public ArrayList<ItemCardCoding> getCardCodings() {
        return cardCodings;
    }

    public void setCardCodings(ArrayList<ItemCardCoding> cardCodings) {
        this.cardCodings = cardCodings;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row, parent, false);

        return new ListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        ItemCardCoding itemCardCoding = getCardCodings().get(position);
        if (itemCardCoding.getIndex() == -1) {
            // Empty slots use a different drawable name than in CardCordingAdapter.
            int resourceId = context.getResources().getIdentifier("drawable/cardcoding_empty", null, context.getPackageName());
            holder.text.setBackgroundResource(resourceId);
        } else {
            String path = "drawable/cardcoding_" + itemCardCoding.getIndex();
            int resourceId = context.getResources().getIdentifier(path, null, context.getPackageName());
            holder.text.setBackgroundResource(resourceId);
        }

        if (type == TYPE_BOTTON) {
            if (itemCardCoding.getIndex() != -1) {
                holder.tvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.tvDelete.setVisibility(View.GONE);
            }

            if (selectedIndex == position) {
                holder.tvSelectedCover.setVisibility(View.VISIBLE);
            } else {
                holder.tvSelectedCover.setVisibility(View.GONE);

            }
        } else {
            holder.tvDelete.setVisibility(View.GONE);

        }

        // The tag is set but no drag or touch listener is attached here.
        holder.frameLayout.setTag(position);
    }


    @Override
    public int getItemCount() {
        return cardCodings.size();
    }

    /**
     * Touch tracking state shared by every view this adapter listens to; ACTION_DOWN resets it.
     */
    private float xDistance, yDistance, lastX, lastY;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (type == TYPE_TOP) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    xDistance = yDistance = 0f;
                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();
                    // falls through to the move handling
                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    Log.d("TESTKIM", "5:");
                    return false;
            }
            float curX = motionEvent.getX();
            float curY = motionEvent.getY();
            // Same 8-pixel vertical threshold as CardCordingAdapter: moves of 3 and then 6 pixels
            // total 9 and start a drag.
            xDistance += Math.abs(curX - lastX);
            yDistance += Math.abs(curY - lastY);
            lastX = curX;
            lastY = curY;


            if (8f < yDistance) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.startDragAndDrop(data, shadowBuilder, view, 0);
                } else {
                    view.startDrag(data, shadowBuilder, view, 0);
                }
                // Stops this view from starting a second drag from the same listener.
                view.setOnTouchListener(null);
                // Returns false after starting the drag, so the event is reported as not consumed.
                return false;
            } else {
                isCheck = true;
                return true;
            }

        }
        return false;


    }

    public void updateList(ArrayList<ItemCardCoding> cardCodings) {
        this.cardCodings = cardCodings;
    }

    /**
     * A public getter instance to return the drag listener instance
     *
     * @return a new drag listener, or null if no listener was set
     */
    public CardCordingDragListener getDragInstance() {
        if (listener != null) {
            Log.d("TESTKIM", "???");
            return new CardCordingDragListener(listener);
        } else {
            Log.e("CardCordingAdapter", "Listener wasn't initialized!");
            return null;
        }
    }

    /**
     * Receives every SpeechRecognizer callback for this adapter; only end of speech, error and
     * results change state.
     */
    private RecognitionListener recognitionListener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {

        }

        @Override
        public void onBeginningOfSpeech() {
            Log.d("TESTKIM", "음성인식시작");

        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {
            Log.d("TESTKIM", "종료시간");
            // Removes the cover before results arrive; selectedPosition is untouched, so onResults
            // still writes the tapped slot.
            selectedIndex = -1;
            notifyDataSetChanged();
        }

        @Override
        public void onError(int error) {
            Log.d("TESTKIM", "다시 이야기");

            // On any recognition error the cover is removed and the slot is left as it was.
            selectedIndex = -1;
            notifyDataSetChanged();
        }

        @Override
        public void onResults(Bundle results) {
            // The recognizer orders its candidate phrases best first, so element 0 is used.
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            String[] strings = new String[matches.size()];
            matches.toArray(strings);

            // take the top recognition result
            String text = strings[0];
            // Uppercased so spoken "forward" matches the "FORWARD" case below.
            text = text.toUpperCase();

            if (text.equals("") || text == null) {
                selectedIndex = -1;
                notifyDataSetChanged();
                Log.d("TESTKIM", "text:" + text);
                return;
            }
            // The toast shows the recognized text in its original case.
            Toast.makeText(context, strings[0], Toast.LENGTH_SHORT).show();

            int index = -1;
            // Maps each phrase to an index from 0 to 36, and that index also names the slot's
            // drawable. For example, "start over again" becomes "START OVER AGAIN", gives 8 and
            // draws "cardcoding_8". An unmatched phrase leaves -1, and the slot stays unchanged.
            switch (text.toUpperCase()) {
                case "START":
                    index = 0;
                    break;
                case "FORWARD":
                    index = 1;
                    break;
                case "REVERSE":
                    index = 2;
                    break;
                case "LEFT":
                    index = 3;
                    break;
                case "RIGHT":
                    index = 4;
                    break;
                case "LIGHT":
                    index = 5;
                    break;
                case "SOUND":
                    index = 6;
                    break;
                case "PLAYING":
                    index = 7;
                    break;
                case "START OVER AGAIN":
                    index = 8;
                    break;
                case "END OVER AGAIN":
                    index = 9;
                    break;
                case "WAIT":
                    index = 10;
                    break;
                case "END CODE":
                    index = 11;
                    break;
                case "ZERO":
                    index = 12;
                    break;
                case "RED":
                    index = 13;
                    break;
                case "BLUE":
                    index = 14;
                    break;
                case "GREEN":
                    index = 15;
                    break;
                case "YELLOW":
                    index = 16;
                    break;
                case "PURPLE":
                    index = 17;
                    break;
                case "WHITE":
                    index = 18;
                    break;
                case "OFF":
                    index = 19;
                    break;
                case "8":
                    index = 20;
                    break;
                case "9":
                    index = 21;
                    break;
                case "10":
                    index = 22;
                    break;
                case "DO":
                    index = 23;
                    break;
                case "RE":
                    index = 24;
                    break;
                case "MI":
                    index = 25;
                    break;
                case "FA":
                    index = 26;
                    break;
                case "SO":
                    index = 27;
                    break;
                case "LA":
                    index = 28;
                    break;
                case "TI":
                    index = 29;
                    break;

                case "DOHIGH":
                    index = 30;
                    break;
                case "REHIGH":
                    index = 31;
                    break;
                case "MIHIGH":
                    index = 32;
                    break;
                case "FAHIGH":
                    index = 33;
                    break;
                case "SOHIGH":
                    index = 34;
                    break;
                case "LAHIGH":
                    index = 35;
                    break;
                case "TIHIGH":
                    index = 36;
                    break;

            }

            if (index != -1) {
                // Overwrites whatever card the tapped slot held.
                getCardCodings().get(selectedPosition).setIndex(index);
                int empty = 0;
                // Counts empty slots after the write. For example, with 5 slots where 2 are still
                // empty, 2 <= 2 appends a sixth empty slot; with 3 empty, nothing is added.
                for (int i = 0; i < getCardCodings().size(); i++) {
                    if (getCardCodings().get(i).getIndex() == -1) {
                        empty++;
                    }
                }
                if (empty <= 2) {
                    getCardCodings().add(new ItemCardCoding(-1));
                }
                notifyDataSetChanged();
            }
            // Runs for matched and unmatched phrases alike, so the cover always clears once a
            // non-empty result is handled.
            selectedIndex = -1;
            notifyDataSetChanged();

            Log.d("TESTKIM", "text:" + text);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {

        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };

}
