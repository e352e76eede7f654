/*
 * Resolves the views of activity_controller. The id table numbers views 1 to 35, mapBindings fills
 * an array from the inflated tree, and the private constructor casts each slot to its widget type
 * and passes it in the parent's parameter order. Nothing is observed, so the dirty flags only mark
 * that a pass is pending.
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
public class ActivityControllerBindingImpl extends ActivityControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so 35 ids need 36 slots.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast for that view in the private constructor;
        // renumbering one here without the cast there would give a field the wrong view or throw a
        // ClassCastException.
        sViewsWithIds.put(R.id.ivHome, 1);
        sViewsWithIds.put(R.id.btBluetooth, 2);
        sViewsWithIds.put(R.id.btSetting, 3);
        sViewsWithIds.put(R.id.btButton, 4);
        sViewsWithIds.put(R.id.btJoystic, 5);
        sViewsWithIds.put(R.id.btGyro, 6);
        sViewsWithIds.put(R.id.tvBat, 7);
        sViewsWithIds.put(R.id.tvTest, 8);
        sViewsWithIds.put(R.id.llayoutButton, 9);
        sViewsWithIds.put(R.id.btTopLeft, 10);
        sViewsWithIds.put(R.id.btTop, 11);
        sViewsWithIds.put(R.id.btTopRight, 12);
        sViewsWithIds.put(R.id.btLeft, 13);
        sViewsWithIds.put(R.id.btCenter, 14);
        sViewsWithIds.put(R.id.btRight, 15);
        sViewsWithIds.put(R.id.btDownLeft, 16);
        sViewsWithIds.put(R.id.btDown, 17);
        sViewsWithIds.put(R.id.btDownRight, 18);
        sViewsWithIds.put(R.id.llayoutJoystic, 19);
        // joystickView's slot 20 is cast to the library's JoystickView, so the layout must use
        // that widget for this id.
        sViewsWithIds.put(R.id.joystickView, 20);
        sViewsWithIds.put(R.id.llayoutGyro, 21);
        sViewsWithIds.put(R.id.ivGyroPin, 22);
        sViewsWithIds.put(R.id.tvPress, 23);
        // Slot 24 is cast to the com.jaygoo RangeSeekBar.
        sViewsWithIds.put(R.id.sbVertical, 24);
        sViewsWithIds.put(R.id.btColorSky, 25);
        sViewsWithIds.put(R.id.btColorRed, 26);
        sViewsWithIds.put(R.id.btColorBlue, 27);
        sViewsWithIds.put(R.id.btColorGreen, 28);
        sViewsWithIds.put(R.id.btColorYellow, 29);
        sViewsWithIds.put(R.id.btColorViolet, 30);
        sViewsWithIds.put(R.id.btColorGray, 31);
        sViewsWithIds.put(R.id.llayoutSoundList, 32);
        sViewsWithIds.put(R.id.recyclerView, 33);
        sViewsWithIds.put(R.id.llayoutSoundSelected, 34);
        sViewsWithIds.put(R.id.tvSoundSelected, 35);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityControllerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The sIncludes and sViewsWithIds tables are shared by every instance; only the array
        // returned here belongs to one binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityControllerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's alphabetical order, so slot indexes jump around: btCenter
        // is put in slot 14 above and read as bindings[14] for the third parameter. A view of the
        // wrong class fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (io.github.controlwear.virtual.joystick.android.JoystickView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.support.v7.widget.RecyclerView) bindings[33]
            , (com.jaygoo.widget.RangeSeekBar) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            );
        // Drops the layout tag left on the root; setRootTag then ties the root view to this
        // binding.
        this.llayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because nothing is observed; requestRebind schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any invalidateAll, including the one in the constructor, until the next
            // executeBindings pass.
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
        // No observable fields were registered, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
}
