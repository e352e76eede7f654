/*
 * Shows a row of card slots in a RecyclerView and gives each slot a background drawable picked by
 * its item's index, where -1 means an empty slot. In top mode (TYPE_TOP) a row starts a drag once
 * the finger has moved more than 8 pixels vertically. Each bound row also carries a
 * CardCordingDragListener built around the shared iListener, which receives the drops. In bottom
 * mode (TYPE_BOTTON) filled slots show a delete button that resets them to -1, and the slot at
 * selectedIndex gets a cover. getCardCodings returns the live list, and setCardCodings and
 * updateList swap it without notifying the RecyclerView.
 */
package com.renrelia.controller.Adapter;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrelia.controller.CardCordingDragListener;
import com.renrelia.controller.Model.ItemCardCoding;
import com.renrelia.controller.R;
import com.renrelia.controller.iListener;

import java.util.ArrayList;

public class CardCordingAdapter extends RecyclerView.Adapter<CardCordingAdapter.ListViewHolder> implements View.OnTouchListener {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_BOTTON = 1;
    /**
     * Mode switch, read on every bind and every touch, so a change shows on the next bind or
     * touch.
     */
    public int type = TYPE_TOP;

    public boolean isDrag = false;
    public boolean isTopDrag = false;
    public boolean isCheck = false;
    /**
     * Compared with the adapter position in onBindViewHolder; -1 matches no row, so no cover is
     * shown.
     */
    public int selectedIndex = -1;

    private ArrayList<ItemCardCoding> cardCodings;

    private Context context;

    private iListener listener;
    /**
     * One adapter instance is the touch listener for every row, so all rows share this tracking
     * state, and ACTION_DOWN resets it.
     */
    private float xDistance, yDistance, lastX, lastY;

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

            // Empties the slot in place in the shared list and rebinds only that row, which hides
            // the delete button again.
            tvDelete.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                getCardCodings().get(pos).setIndex(-1);
                notifyItemChanged(pos);
            });
        }

    }


    View tempView;

    public CardCordingAdapter(Context context, iListener listener) {
        this.context = context;
        cardCodings = new ArrayList<>();

        this.listener = listener;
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
            // Resource names are resolved at runtime; getIdentifier returns 0 when no drawable has
            // that name.
            int resourceId = context.getResources().getIdentifier("drawable/cardcording_linebox", null, context.getPackageName());
            holder.text.setBackgroundResource(resourceId);
        } else {
            // For example, index 3 resolves "drawable/cardcoding_3".
            String path = "drawable/cardcoding_" + itemCardCoding.getIndex();
            int resourceId = context.getResources().getIdentifier(path, null, context.getPackageName());
            holder.text.setBackgroundResource(resourceId);
        }

        // Only the bottom list shows a delete button on filled slots and a cover over the slot at
        // selectedIndex.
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

        // Holders are recycled, so the tag is rewritten on each bind to carry the slot position
        // the drag listener sees.
        holder.frameLayout.setTag(position);
        holder.frameLayout.setOnDragListener(new CardCordingDragListener(listener));
        // Reattached on every bind because onTouch removes the listener from a view once it starts
        // a drag; a rebind restores it.
        holder.frameLayout.setOnTouchListener(this);
    }


    @Override
    public int getItemCount() {
        return cardCodings.size();
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (type == TYPE_TOP) {
            // ACTION_DOWN resets the distances and falls through to the move handling; any other
            // action, such as up or cancel, is not consumed.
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
            // On the down event the current point equals the last point, so it adds 0. For
            // example, down at y=100 and then moves to 103 and 109 give 3 and then 9, and 9 > 8
            // starts the drag.
            xDistance += Math.abs(curX - lastX);
            yDistance += Math.abs(curY - lastY);
            lastX = curX;
            lastY = curY;
            Log.d("TESTKIM", "yDistance:" + yDistance);

            if (8f < yDistance) {
                // The clip data is empty; the dragged view itself is passed as local state for the
                // drop side. startDragAndDrop replaces startDrag from API 24.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.startDragAndDrop(data, shadowBuilder, view, 0);
                } else {
                    view.startDrag(data, shadowBuilder, view, 0);
                }
                // Stops this view from starting a second drag until it is rebound.
                view.setOnTouchListener(null);
                return true;
            } else {
                // Small movement is still consumed, so later move events of the same gesture keep
                // arriving here.
                isCheck = true;
                return true;
            }

        }
        // Bottom mode leaves touches unconsumed.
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
        // Returns a new instance on every call, each wrapping the same iListener.
        if (listener != null) {
            Log.d("TESTKIM", "???");
            return new CardCordingDragListener(listener);
        } else {
            Log.e("CardCordingAdapter", "Listener wasn't initialized!");
            return null;
        }
    }
}
