/*
 * Gives a screen typed access to the views of R.layout.activity_cardcording. Each static inflate
 * or bind method ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * library then supplies a concrete subclass, which resolves every view and passes it to the
 * protected constructor. Overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.renrelia.controller.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrelia.controller.R;

/**
 * Holds one typed, final reference per view with an id in activity_cardcording.
 */
@SuppressWarnings("all")
public abstract class ActivityCardcordingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btBluetooth;

    @NonNull
    public final Button btDelete;

    @NonNull
    public final ImageView btPlay;

    @NonNull
    public final ImageView btSetting;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final LinearLayout llayoutRoot;

    @NonNull
    public final RecyclerView recyclerViewBottom;

    @NonNull
    public final RecyclerView recyclerViewTop;

    /**
     * Parameters are ordered alphabetically by view name, and subclasses must pass their cast
     * views in that same order; swapping two ImageView arguments such as btBluetooth and btPlay
     * would still compile but wire each field to the other view.
     */
    protected ActivityCardcordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btBluetooth, Button btDelete, ImageView btPlay, ImageView btSetting,
        ImageView ivHome, LinearLayout llayoutRoot, RecyclerView recyclerViewBottom,
        RecyclerView recyclerViewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBluetooth = btBluetooth;
        this.btDelete = btDelete;
        this.btPlay = btPlay;
        this.btSetting = btSetting;
        this.ivHome = ivHome;
        this.llayoutRoot = llayoutRoot;
        this.recyclerViewBottom = recyclerViewBottom;
        this.recyclerViewTop = recyclerViewTop;
    }

    @NonNull
    public static ActivityCardcordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardcordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cardcording, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCardcordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCardcordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so the layout's root is inflated without a parent's layout
        // parameters and is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cardcording, null, false, bindingComponent);
    }

    public static ActivityCardcordingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardcordingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The mapper chooses the implementation from the tag on the view, so the view must come
        // from activity_cardcording for this cast to hold.
        return (ActivityCardcordingBinding)bind(bindingComponent, view, R.layout.activity_cardcording);
    }
}
