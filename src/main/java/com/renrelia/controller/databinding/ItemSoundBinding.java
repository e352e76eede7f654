/*
 * Declares the binding type for item_sound, whose only id'd view is the TextView tvName, plus
 * static factories that create or attach such a binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The others give the item_sound layout id to
 * ViewDataBinding.inflateInternal or to the library's bind lookup.
 */
package com.renrelia.controller.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrelia.controller.R;

/**
 * Holds one typed, final reference per view with an id in item_sound.
 */
@SuppressWarnings("all")
public abstract class ItemSoundBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;

    /**
     * Stores the given TextView as tvName; the subclass decides which view that is.
     */
    protected ItemSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given and attachToRoot is false, the row is sized by root's layout params
        // but left unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sound, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sound, null, false, bindingComponent);
    }

    public static ItemSoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSoundBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding found for item_sound is of this type.
        return (ItemSoundBinding)bind(bindingComponent, view, R.layout.item_sound);
    }
}
