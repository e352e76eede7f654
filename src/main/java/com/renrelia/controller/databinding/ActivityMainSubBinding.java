/*
 * Declares final, non-null references to views of the activity_main_sub layout, grouped by widget
 * type, plus the static inflate and bind factories that produce a binding for that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_main_sub, and
 * every bind overload looks up a binding for an existing view under the same id, so the returned
 * object matches this layout. The protected constructor is the only place the fields are set; a
 * concrete subclass resolves the views and passes them in. Callers reach the views through these
 * fields instead of searching the tree by id.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrelia.controller.R;

@SuppressWarnings("all")
public abstract class ActivityMainSubBinding extends ViewDataBinding {

    /**
     * Button fields run from btAllSensor to button3 in alphabetical order. Every other group here
     * follows the same ordering, and the constructor parameters repeat it exactly.
     */
    @NonNull
    public final Button btAllSensor;

    @NonNull
    public final Button btCard;

    @NonNull
    public final Button btCardCoding;

    @NonNull
    public final Button btCardCodingRead;

    @NonNull
    public final Button btCardRead;

    @NonNull
    public final Button btCardSensor;

    @NonNull
    public final Button btEtc1;

    @NonNull
    public final Button btForw;

    @NonNull
    public final Button btForwRead;

    @NonNull
    public final Button btFrontSensor;

    @NonNull
    public final Button btLine;

    @NonNull
    public final Button btLineRead;

    @NonNull
    public final Button btLineSensor;

    @NonNull
    public final Button btLoad;

    @NonNull
    public final Button btMusic;

    @NonNull
    public final Button btMusicRead;

    @NonNull
    public final Button btOneStep;

    @NonNull
    public final Button btOneStepRead;

    @NonNull
    public final Button btRobotSnRead;

    @NonNull
    public final Button btRobotSnSet;

    @NonNull
    public final Button btSave;

    @NonNull
    public final Button btSleep;

    @NonNull
    public final Button btSleepRead;

    @NonNull
    public final Button btStrait;

    @NonNull
    public final Button btStraitRead;

    @NonNull
    public final Button btTurn;

    @NonNull
    public final Button btTurnRead;

    @NonNull
    public final Button btVol;

    @NonNull
    public final Button btVolumeSet;

    /**
     * button3 sorts after the bt prefix and is the last Button field.
     */
    @NonNull
    public final Button button3;

    /**
     * EditText fields start here. Being final, each keeps pointing at the same view for the
     * binding's life, while the text inside that view can change.
     */
    @NonNull
    public final EditText etCardCoding;

    @NonNull
    public final EditText etCardPara2;

    @NonNull
    public final EditText etCardPara3;

    @NonNull
    public final EditText etCardPara4;

    @NonNull
    public final EditText etForwPara2;

    @NonNull
    public final EditText etForwPara3;

    @NonNull
    public final EditText etForwPara4;

    @NonNull
    public final EditText etLinePara2;

    @NonNull
    public final EditText etLinePara3;

    @NonNull
    public final EditText etLinePara4;

    @NonNull
    public final EditText etMusicTime;

    @NonNull
    public final EditText etOneStep;

    @NonNull
    public final EditText etRobotSn;

    @NonNull
    public final EditText etSleepTime;

    @NonNull
    public final EditText etTurn;

    @NonNull
    public final EditText etVolumeSet;

    /**
     * Both LinearLayout fields sit between the EditText and Spinner groups only because of name
     * order.
     */
    @NonNull
    public final LinearLayout llayoutAdmain;

    @NonNull
    public final LinearLayout llayoutHidding;

    /**
     * spEtc1 is the only Spinner the binding exposes.
     */
    @NonNull
    public final Spinner spEtc1;

    /**
     * TextView fields start here. tvLineValue00 sorts directly after tvLineValue0, and tvTx is the
     * last field of the class.
     */
    @NonNull
    public final TextView tvCardValue0;

    @NonNull
    public final TextView tvCardValue1;

    @NonNull
    public final TextView tvCardValue2;

    @NonNull
    public final TextView tvFrontValue0;

    @NonNull
    public final TextView tvFrontValue1;

    @NonNull
    public final TextView tvLineValue0;

    @NonNull
    public final TextView tvLineValue00;

    @NonNull
    public final TextView tvLineValue1;

    @NonNull
    public final TextView tvLineValue11;

    @NonNull
    public final TextView tvLineValue2;

    @NonNull
    public final TextView tvLineValue22;

    @NonNull
    public final TextView tvLineValue3;

    @NonNull
    public final TextView tvLineValue33;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final TextView tvStrait;

    @NonNull
    public final TextView tvTx;

    /**
     * Takes one argument per field, in declaration order. Many share a type, so passing two
     * Buttons or two TextViews in swapped positions compiles and silently binds each field to the
     * other view.
     */
    protected ActivityMainSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btAllSensor, Button btCard, Button btCardCoding, Button btCardCodingRead,
        Button btCardRead, Button btCardSensor, Button btEtc1, Button btForw, Button btForwRead,
        Button btFrontSensor, Button btLine, Button btLineRead, Button btLineSensor, Button btLoad,
        Button btMusic, Button btMusicRead, Button btOneStep, Button btOneStepRead,
        Button btRobotSnRead, Button btRobotSnSet, Button btSave, Button btSleep,
        Button btSleepRead, Button btStrait, Button btStraitRead, Button btTurn, Button btTurnRead,
        Button btVol, Button btVolumeSet, Button button3, EditText etCardCoding, EditText etCardPara2,
        EditText etCardPara3, EditText etCardPara4, EditText etForwPara2, EditText etForwPara3,
        EditText etForwPara4, EditText etLinePara2, EditText etLinePara3, EditText etLinePara4,
        EditText etMusicTime, EditText etOneStep, EditText etRobotSn, EditText etSleepTime,
        EditText etTurn, EditText etVolumeSet, LinearLayout llayoutAdmain, LinearLayout llayoutHidding,
        Spinner spEtc1, TextView tvCardValue0, TextView tvCardValue1, TextView tvCardValue2,
        TextView tvFrontValue0, TextView tvFrontValue1, TextView tvLineValue0, TextView tvLineValue00,
        TextView tvLineValue1, TextView tvLineValue11, TextView tvLineValue2, TextView tvLineValue22,
        TextView tvLineValue3, TextView tvLineValue33, TextView tvReceive, TextView tvStrait,
        TextView tvTx) {
        // The base constructor runs first, as Java requires, before any view is stored.
        // _localFieldCount sets how many observable fields ViewDataBinding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter order. Adding a view therefore means adding a field, a
        // parameter in its sorted place, and an assignment here.
        this.btAllSensor = btAllSensor;
        this.btCard = btCard;
        this.btCardCoding = btCardCoding;
        this.btCardCodingRead = btCardCodingRead;
        this.btCardRead = btCardRead;
        this.btCardSensor = btCardSensor;
        this.btEtc1 = btEtc1;
        this.btForw = btForw;
        this.btForwRead = btForwRead;
        this.btFrontSensor = btFrontSensor;
        this.btLine = btLine;
        this.btLineRead = btLineRead;
        this.btLineSensor = btLineSensor;
        this.btLoad = btLoad;
        this.btMusic = btMusic;
        this.btMusicRead = btMusicRead;
        this.btOneStep = btOneStep;
        this.btOneStepRead = btOneStepRead;
        this.btRobotSnRead = btRobotSnRead;
        this.btRobotSnSet = btRobotSnSet;
        this.btSave = btSave;
        this.btSleep = btSleep;
        this.btSleepRead = btSleepRead;
        this.btStrait = btStrait;
        this.btStraitRead = btStraitRead;
        this.btTurn = btTurn;
        this.btTurnRead = btTurnRead;
        this.btVol = btVol;
        this.btVolumeSet = btVolumeSet;
        this.button3 = button3;
        this.etCardCoding = etCardCoding;
        this.etCardPara2 = etCardPara2;
        this.etCardPara3 = etCardPara3;
        this.etCardPara4 = etCardPara4;
        this.etForwPara2 = etForwPara2;
        this.etForwPara3 = etForwPara3;
        this.etForwPara4 = etForwPara4;
        this.etLinePara2 = etLinePara2;
        this.etLinePara3 = etLinePara3;
        this.etLinePara4 = etLinePara4;
        this.etMusicTime = etMusicTime;
        this.etOneStep = etOneStep;
        this.etRobotSn = etRobotSn;
        this.etSleepTime = etSleepTime;
        this.etTurn = etTurn;
        this.etVolumeSet = etVolumeSet;
        this.llayoutAdmain = llayoutAdmain;
        this.llayoutHidding = llayoutHidding;
        this.spEtc1 = spEtc1;
        this.tvCardValue0 = tvCardValue0;
        this.tvCardValue1 = tvCardValue1;
        this.tvCardValue2 = tvCardValue2;
        this.tvFrontValue0 = tvFrontValue0;
        this.tvFrontValue1 = tvFrontValue1;
        this.tvLineValue0 = tvLineValue0;
        this.tvLineValue00 = tvLineValue00;
        this.tvLineValue1 = tvLineValue1;
        this.tvLineValue11 = tvLineValue11;
        this.tvLineValue2 = tvLineValue2;
        this.tvLineValue22 = tvLineValue22;
        this.tvLineValue3 = tvLineValue3;
        this.tvLineValue33 = tvLineValue33;
        this.tvReceive = tvReceive;
        this.tvStrait = tvStrait;
        this.tvTx = tvTx;
    }

    /**
     * Delegates with the default binding component. root gives layout parameters and, when
     * attachToRoot is true, also becomes the parent of the inflated tree.
     */
    @NonNull
    public static ActivityMainSubBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the activity_main_sub layout id to inflateInternal, which inflates it and returns the
     * binding created for it.
     */
    @Deprecated
    @NonNull
    public static ActivityMainSubBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_sub, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters and the caller must
     * attach it.
     */
    @NonNull
    public static ActivityMainSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses null as root and false for attachToRoot, matching the one-argument form above but with
     * an explicit component.
     */
    @Deprecated
    @NonNull
    public static ActivityMainSubBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_sub, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree that is already inflated from activity_main_sub, using the default
     * component.
     */
    public static ActivityMainSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for view under the activity_main_sub layout id and casts it to this
     * abstract type.
     */
    @Deprecated
    public static ActivityMainSubBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMainSubBinding)bind(bindingComponent, view, R.layout.activity_main_sub);
    }
}
