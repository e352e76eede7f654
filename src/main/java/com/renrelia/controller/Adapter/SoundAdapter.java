/*
 * Shows ItemSound names in a RecyclerView through data binding and reports row taps to an optional
 * iEvent callback with the tapped adapter position. itemSounds starts as null and getItemCount
 * reads it directly, so setItemSounds must be called before the list is attached.
 */
package com.renrelia.controller.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrelia.controller.Model.ItemSound;
import com.renrelia.controller.R;
import com.renrelia.controller.databinding.ItemSoundBinding;
import com.renrelia.controller.iEvent;

import java.util.ArrayList;

public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.SoundAdapterAdapterViewHodler> {
    private ArrayList<ItemSound> itemSounds;
    private iEvent iEvent;

    private Context context;

    public SoundAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<ItemSound> getItemSounds() {
        return itemSounds;
    }

    public void setItemSounds(ArrayList<ItemSound> itemSounds) {
        this.itemSounds = itemSounds;
    }

    public iEvent getiEvent() {
        return iEvent;
    }

    public void setiEvent(iEvent iEvent) {
        this.iEvent = iEvent;
    }

    @NonNull
    @Override
    public SoundAdapterAdapterViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sound, parent, false);
        return new SoundAdapterAdapterViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SoundAdapterAdapterViewHodler hodler, int position) {
        ItemSound itemSound = itemSounds.get(position);
        hodler.binding.tvName.setText(itemSound.getName());

    }

    @Override
    public int getItemCount() {
        return itemSounds.size();
    }

    public class SoundAdapterAdapterViewHodler extends RecyclerView.ViewHolder {
        ItemSoundBinding binding;

        public SoundAdapterAdapterViewHodler(@NonNull View itemView) {
            super(itemView);
            // Binds to the layout's generated binding class, whose tvName view onBindViewHolder
            // fills.
            binding = DataBindingUtil.bind(itemView);
            // Set once per holder. The position is read at click time, so a recycled holder
            // reports its current row, and iEvent is read at click time too, so a callback set
            // later still receives clicks.
            itemView.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (iEvent != null) {
                    iEvent.onItemClick(view, pos);
                }
            });
        }
    }
}
