/*
 * Gives the controller screen typed access to every view with an id in
 * R.layout.activity_controller, including widgets from the joystick and range seek bar libraries.
 * Static inflate and bind methods pass that layout id to ViewDataBinding, which supplies an
 * instance of a concrete subclass. That subclass hands all 36 views to the protected constructor,
 * which only stores them. Methods without a component argument use DataBindingUtil's default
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
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.renrelia.controller.R;
import io.github.controlwear.virtual.joystick.android.JoystickView;

/**
 * Holds one typed, final reference per view with an id in activity_controller.
 */
@SuppressWarnings("all")
public abstract class ActivityControllerBinding extends ViewDataBinding {

    /**
     * btBluetooth and btSetting are ImageViews although the other bt fields are Buttons, so code
     * must not treat every bt field as a Button.
     */
    @NonNull
    public final ImageView btBluetooth;

    @NonNull
    public final Button btButton;

    @NonNull
    public final Button btCenter;

    @NonNull
    public final Button btColorBlue;

    @NonNull
    public final Button btColorGray;

    @NonNull
    public final Button btColorGreen;

    @NonNull
    public final Button btColorRed;

    @NonNull
    public final Button btColorSky;

    @NonNull
    public final Button btColorViolet;

    @NonNull
    public final Button btColorYellow;

    @NonNull
    public final Button btDown;

    @NonNull
    public final Button btDownLeft;

    @NonNull
    public final Button btDownRight;

    @NonNull
    public final Button btGyro;

    @NonNull
    public final Button btJoystic;

    @NonNull
    public final Button btLeft;

    @NonNull
    public final Button btRight;

    @NonNull
    public final ImageView btSetting;

    @NonNull
    public final Button btTop;

    @NonNull
    public final Button btTopLeft;

    @NonNull
    public final Button btTopRight;

    @NonNull
    public final ImageView ivGyroPin;

    @NonNull
    public final ImageView ivHome;

    /**
     * JoystickView comes from the io.github.controlwear joystick library, so this class needs that
     * library at compile time.
     */
    @NonNull
    public final JoystickView joystickView;

    @NonNull
    public final LinearLayout llayoutButton;

    @NonNull
    public final LinearLayout llayoutGyro;

    @NonNull
    public final LinearLayout llayoutJoystic;

    @NonNull
    public final LinearLayout llayoutRoot;

    @NonNull
    public final LinearLayout llayoutSoundList;

    @NonNull
    public final LinearLayout llayoutSoundSelected;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * RangeSeekBar comes from the com.jaygoo widget library rather than being the platform
     * SeekBar.
     */
    @NonNull
    public final RangeSeekBar sbVertical;

    @NonNull
    public final TextView tvBat;

    @NonNull
    public final TextView tvPress;

    @NonNull
    public final TextView tvSoundSelected;

    @NonNull
    public final TextView tvTest;

    /**
     * Parameters run alphabetically by field name, and a subclass must pass its views in exactly
     * this order; since most are Buttons, two swapped Button arguments would compile but attach
     * each field to the other view.
     */
    protected ActivityControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btBluetooth, Button btButton, Button btCenter, Button btColorBlue,
        Button btColorGray, Button btColorGreen, Button btColorRed, Button btColorSky,
        Button btColorViolet, Button btColorYellow, Button btDown, Button btDownLeft,
        Button btDownRight, Button btGyro, Button btJoystic, Button btLeft, Button btRight,
        ImageView btSetting, Button btTop, Button btTopLeft, Button btTopRight, ImageView ivGyroPin,
        ImageView ivHome, JoystickView joystickView, LinearLayout llayoutButton,
        LinearLayout llayoutGyro, LinearLayout llayoutJoystic, LinearLayout llayoutRoot,
        LinearLayout llayoutSoundList, LinearLayout llayoutSoundSelected, RecyclerView recyclerView,
        RangeSeekBar sbVertical, TextView tvBat, TextView tvPress, TextView tvSoundSelected,
        TextView tvTest) {
        // The superclass keeps the component, root and local field count before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBluetooth = btBluetooth;
        this.btButton = btButton;
        this.btCenter = btCenter;
        this.btColorBlue = btColorBlue;
        this.btColorGray = btColorGray;
        this.btColorGreen = btColorGreen;
        this.btColorRed = btColorRed;
        this.btColorSky = btColorSky;
        this.btColorViolet = btColorViolet;
        this.btColorYellow = btColorYellow;
        this.btDown = btDown;
        this.btDownLeft = btDownLeft;
        this.btDownRight = btDownRight;
        this.btGyro = btGyro;
        this.btJoystic = btJoystic;
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.btSetting = btSetting;
        this.btTop = btTop;
        this.btTopLeft = btTopLeft;
        this.btTopRight = btTopRight;
        this.ivGyroPin = ivGyroPin;
        this.ivHome = ivHome;
        this.joystickView = joystickView;
        this.llayoutButton = llayoutButton;
        this.llayoutGyro = llayoutGyro;
        this.llayoutJoystic = llayoutJoystic;
        this.llayoutRoot = llayoutRoot;
        this.llayoutSoundList = llayoutSoundList;
        this.llayoutSoundSelected = llayoutSoundSelected;
        this.recyclerView = recyclerView;
        this.sbVertical = sbVertical;
        this.tvBat = tvBat;
        this.tvPress = tvPress;
        this.tvSoundSelected = tvSoundSelected;
        this.tvTest = tvTest;
    }

    /**
     * Shortcut that supplies DataBindingUtil's default component, which stays null unless the app
     * sets one.
     */
    @NonNull
    public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, but the three-argument inflate above still funnels into it.
     */
    @Deprecated
    @NonNull
    public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new views are added to root; otherwise root only provides
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_controller, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, leaving the caller to add
        // it, for example through setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_controller, null, false, bindingComponent);
    }

    /**
     * For a view inflated elsewhere, such as by the activity itself; it resolves the same views
     * from the existing tree.
     */
    public static ActivityControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControllerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The mapper picks the subclass for activity_controller from the view's tag, and the cast
        // relies on that subclass extending this type.
        return (ActivityControllerBinding)bind(bindingComponent, view, R.layout.activity_controller);
    }
}
