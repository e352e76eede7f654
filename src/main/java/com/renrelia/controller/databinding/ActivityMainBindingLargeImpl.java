/*
 * Second concrete binding for activity_main, extending ActivityMainBinding with the same id table,
 * array size and constructor mapping as ActivityMainBindingImpl. After mapBindings fills an 8-slot
 * array, each slot is cast to its view type and passed to the base constructor. The root tag is
 * then set, and invalidateAll marks a rebind as pending. Outside its initializer, mDirtyFlags is
 * read and written only inside synchronized blocks on this instance.
 */
package com.renrelia.controller.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renrelia.controller.R;

public class ActivityMainBindingLargeImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btHelp, 1);
        sViewsWithIds.put(R.id.btBluetooth, 2);
        sViewsWithIds.put(R.id.btSetting, 3);
        sViewsWithIds.put(R.id.btController, 4);
        sViewsWithIds.put(R.id.btCardCording, 5);
        sViewsWithIds.put(R.id.btVoiceCording, 6);
        sViewsWithIds.put(R.id.btDemoMotion, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingLargeImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingLargeImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root LinearLayout and is passed last, because llayoutRoot sorts last
        // among the field names.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Drops the root's marker tag ahead of setRootTag, which records this binding on the root
        // view.
        this.llayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means an invalidateAll that runs
        // afterwards sets the flag again instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
