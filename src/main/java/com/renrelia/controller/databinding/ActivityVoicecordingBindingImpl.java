/*
 * Concrete binding for activity_voicecording. The constructor maps the inflated tree into an array
 * of views, hands them to the parent's fields, then marks the binding dirty and asks for a rebind.
 * mDirtyFlags, guarded by synchronized(this), links invalidateAll, hasPendingBindings and
 * executeBindings. With no variables, executeBindings only clears the flags.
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
public class ActivityVoicecordingBindingImpl extends ActivityVoicecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so 7 ids need 8 slots.
        sViewsWithIds = new SparseIntArray();
        // Each number is that view's index in the array mapBindings returns, and the private
        // constructor must read the same index; for example btDelete is slot 6 and is passed from
        // bindings[6].
        sViewsWithIds.put(R.id.ivHome, 1);
        sViewsWithIds.put(R.id.btBluetooth, 2);
        sViewsWithIds.put(R.id.btSetting, 3);
        sViewsWithIds.put(R.id.recyclerViewTop, 4);
        sViewsWithIds.put(R.id.recyclerViewBottom, 5);
        sViewsWithIds.put(R.id.btDelete, 6);
        sViewsWithIds.put(R.id.btPlay, 7);
    }

    /**
     * Starts as all ones, so hasPendingBindings reports true even before invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVoicecordingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVoicecordingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are watched, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        // Clears the root's layout marker tag once mapBindings has used it; setRootTag then
        // records this binding on the root view.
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
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so an invalidateAll racing with this
            // call either lands before the read or leaves 0x1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
