/*
 * Holds typed, non-null references to the views of the activity_demomotion layout, together with
 * the static entry points that produce a binding for it. A caller gets an instance in one of two
 * ways: by inflating the layout through an inflate overload, each of which ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_demomotion, or by wrapping an already
 * inflated root view through bind. The final fields are filled once by the protected constructor,
 * so a concrete subclass such as ActivityDemomotionBindingImpl must hand over every view at
 * construction.
 */
package com.renrelia.controller.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrelia.controller.R;

@SuppressWarnings("all")
public abstract class ActivityDemomotionBinding extends ViewDataBinding {

    @NonNull
    public final Button btAvoid;

    @NonNull
    public final ImageView btBluetooth;

    @NonNull
    public final Button btGestureCoding;

    @NonNull
    public final Button btGestureFollow;

    @NonNull
    public final Button btHand;

    @NonNull
    public final Button btLine;

    @NonNull
    public final Button btPaper;

    @NonNull
    public final ImageView btSetting;

    @NonNull
    public final Button btStop;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final LinearLayout llayoutRoot;

    /**
     * Parameters follow the alphabetical order of the field names. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks, and each view is stored as
     * given.
     */
    protected ActivityDemomotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btAvoid, ImageView btBluetooth, Button btGestureCoding, Button btGestureFollow,
        Button btHand, Button btLine, Button btPaper, ImageView btSetting, Button btStop,
        ImageView ivHome, LinearLayout llayoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAvoid = btAvoid;
        this.btBluetooth = btBluetooth;
        this.btGestureCoding = btGestureCoding;
        this.btGestureFollow = btGestureFollow;
        this.btHand = btHand;
        this.btLine = btLine;
        this.btPaper = btPaper;
        this.btSetting = btSetting;
        this.btStop = btStop;
        this.ivHome = ivHome;
        this.llayoutRoot = llayoutRoot;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only lends layout
     * parameters and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityDemomotionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fixes the layout id, so whatever is inflated here is bound as activity_demomotion.
     */
    @Deprecated
    @NonNull
    public static ActivityDemomotionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_demomotion, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so no parent layout parameters reach the root view and it is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityDemomotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDemomotionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_demomotion, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from activity_demomotion, using the default binding
     * component.
     */
    public static ActivityDemomotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for view under the activity_demomotion layout id and casts it to this
     * type.
     */
    @Deprecated
    public static ActivityDemomotionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityDemomotionBinding)bind(bindingComponent, view, R.layout.activity_demomotion);
    }
}
