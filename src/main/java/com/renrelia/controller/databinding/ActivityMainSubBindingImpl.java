/*
 * Connects the 65 id-bearing views of its layout to the fields of ActivityMainSubBinding. The
 * static table numbers the ids 1 to 65, mapBindings collects the inflated tree into an array
 * indexed by those slots, and the private constructor casts slots 1 to 65 into the parent's
 * constructor in alphabetical order of id name. The root has no entry in the table, so it is kept
 * here as mboundView0 rather than in a parent field. With nothing observed, the dirty flags only
 * say whether a pass is still pending.
 */
package com.renrelia.controller.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renrelia.controller.R;

/**
 * The layout has no variables or expressions, so rebinding has nothing to apply.
 */
public class ActivityMainSubBindingImpl extends ActivityMainSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills only the root and the ids below.
        sIncludes = null;
        // Slot 0 is the root, so 65 ids need 66 slots.
        sViewsWithIds = new SparseIntArray();
        // Each number here is the index the private constructor casts for that id; for example,
        // tvTx in slot 2 comes back as the TextView bindings[2], the last argument.
        sViewsWithIds.put(R.id.llayoutHidding, 1);
        sViewsWithIds.put(R.id.tvTx, 2);
        sViewsWithIds.put(R.id.tvReceive, 3);
        sViewsWithIds.put(R.id.btStrait, 4);
        sViewsWithIds.put(R.id.btStraitRead, 5);
        sViewsWithIds.put(R.id.tvStrait, 6);
        // etTurn's slot 7 is cast to EditText; changing the widget class in the layout without
        // changing the cast fails construction with a ClassCastException.
        sViewsWithIds.put(R.id.etTurn, 7);
        sViewsWithIds.put(R.id.btTurn, 8);
        sViewsWithIds.put(R.id.btTurnRead, 9);
        sViewsWithIds.put(R.id.etOneStep, 10);
        sViewsWithIds.put(R.id.btOneStep, 11);
        sViewsWithIds.put(R.id.btOneStepRead, 12);
        sViewsWithIds.put(R.id.etLinePara2, 13);
        sViewsWithIds.put(R.id.etLinePara3, 14);
        sViewsWithIds.put(R.id.etLinePara4, 15);
        sViewsWithIds.put(R.id.btLine, 16);
        sViewsWithIds.put(R.id.btLineRead, 17);
        sViewsWithIds.put(R.id.etForwPara2, 18);
        sViewsWithIds.put(R.id.etForwPara3, 19);
        sViewsWithIds.put(R.id.etForwPara4, 20);
        sViewsWithIds.put(R.id.btForw, 21);
        sViewsWithIds.put(R.id.btForwRead, 22);
        sViewsWithIds.put(R.id.etCardPara2, 23);
        sViewsWithIds.put(R.id.etCardPara3, 24);
        sViewsWithIds.put(R.id.etCardPara4, 25);
        sViewsWithIds.put(R.id.btCard, 26);
        sViewsWithIds.put(R.id.btCardRead, 27);
        sViewsWithIds.put(R.id.etMusicTime, 28);
        sViewsWithIds.put(R.id.btMusic, 29);
        sViewsWithIds.put(R.id.btMusicRead, 30);
        sViewsWithIds.put(R.id.etCardCoding, 31);
        sViewsWithIds.put(R.id.btCardCoding, 32);
        sViewsWithIds.put(R.id.btCardCodingRead, 33);
        sViewsWithIds.put(R.id.etSleepTime, 34);
        sViewsWithIds.put(R.id.btSleep, 35);
        sViewsWithIds.put(R.id.btSleepRead, 36);
        sViewsWithIds.put(R.id.etVolumeSet, 37);
        sViewsWithIds.put(R.id.btVolumeSet, 38);
        sViewsWithIds.put(R.id.btVol, 39);
        sViewsWithIds.put(R.id.btAllSensor, 40);
        sViewsWithIds.put(R.id.btLineSensor, 41);
        sViewsWithIds.put(R.id.btFrontSensor, 42);
        sViewsWithIds.put(R.id.btCardSensor, 43);
        sViewsWithIds.put(R.id.tvLineValue0, 44);
        sViewsWithIds.put(R.id.tvLineValue1, 45);
        sViewsWithIds.put(R.id.tvLineValue2, 46);
        sViewsWithIds.put(R.id.tvLineValue3, 47);
        sViewsWithIds.put(R.id.tvLineValue00, 48);
        sViewsWithIds.put(R.id.tvLineValue11, 49);
        sViewsWithIds.put(R.id.tvLineValue22, 50);
        sViewsWithIds.put(R.id.tvLineValue33, 51);
        sViewsWithIds.put(R.id.tvFrontValue0, 52);
        sViewsWithIds.put(R.id.tvFrontValue1, 53);
        sViewsWithIds.put(R.id.tvCardValue0, 54);
        sViewsWithIds.put(R.id.tvCardValue1, 55);
        sViewsWithIds.put(R.id.tvCardValue2, 56);
        // llayoutAdmain at slot 57 and llayoutHidding at slot 1 are the two slots besides the root
        // that are cast to LinearLayout.
        sViewsWithIds.put(R.id.llayoutAdmain, 57);
        sViewsWithIds.put(R.id.etRobotSn, 58);
        sViewsWithIds.put(R.id.btRobotSnSet, 59);
        sViewsWithIds.put(R.id.btRobotSnRead, 60);
        // spEtc1 is the only slot cast to Spinner.
        sViewsWithIds.put(R.id.spEtc1, 61);
        sViewsWithIds.put(R.id.btEtc1, 62);
        sViewsWithIds.put(R.id.btSave, 63);
        sViewsWithIds.put(R.id.btLoad, 64);
        // button3 sorts after every bt name, so it is the last Button argument, just before the
        // EditTexts.
        sViewsWithIds.put(R.id.button3, 65);
    }

    /**
     * Root LinearLayout from slot 0; the root has no id in the table, so no parent field receives
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainSubBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is walked once here; every later access goes through the cached fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityMainSubBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go alphabetically by id name, not by slot: 30 Buttons from btAllSensor at slot
        // 40 to button3 at slot 65, then 16 EditTexts, 2 LinearLayouts, 1 Spinner and 16
        // TextViews. Slot 0 is not passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[62]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[60]
            , (android.widget.Button) bindings[59]
            , (android.widget.Button) bindings[63]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[65]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[58]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[37]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[61]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices since nothing is observed; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observable ever calls this.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the pass's only effect on this binding; views keep whatever
            // the layout or callers set.
            mDirtyFlags = 0;
        }
    }
}
