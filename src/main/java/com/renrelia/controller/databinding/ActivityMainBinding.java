/*
 * Declares typed, non-null references to the views of the activity_main layout and the static
 * factories that create a binding for it. inflate builds the view tree from R.layout.activity_main
 * through ViewDataBinding.inflateInternal, while bind wraps a root view that was already inflated.
 * Both use the default binding component unless one is given. ActivityMainBindingImpl and
 * ActivityMainBindingLargeImpl both extend this class and fill its final fields through the
 * protected constructor.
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
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btBluetooth;

    @NonNull
    public final Button btCardCording;

    @NonNull
    public final Button btController;

    @NonNull
    public final Button btDemoMotion;

    @NonNull
    public final ImageView btHelp;

    @NonNull
    public final ImageView btSetting;

    @NonNull
    public final Button btVoiceCording;

    @NonNull
    public final LinearLayout llayoutRoot;

    /**
     * Arguments follow the alphabetical order of the field names. Several share a type, so
     * swapping two of them still compiles but binds the wrong view to a field.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btBluetooth, Button btCardCording, Button btController, Button btDemoMotion,
        ImageView btHelp, ImageView btSetting, Button btVoiceCording, LinearLayout llayoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBluetooth = btBluetooth;
        this.btCardCording = btCardCording;
        this.btController = btController;
        this.btDemoMotion = btDemoMotion;
        this.btHelp = btHelp;
        this.btSetting = btSetting;
        this.btVoiceCording = btVoiceCording;
        this.llayoutRoot = llayoutRoot;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is passed, so the root view gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for a view inflated from activity_main under that layout id and
        // casts it to this abstract type.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
