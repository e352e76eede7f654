/*
 * Concrete binding for activity_demomotion: it locates each registered view once, stores them in
 * the inherited fields and tracks whether a rebind is pending. Construction runs mapBindings over
 * the inflated tree, passes the resulting slots to the base constructor, tags the root with this
 * binding and then calls invalidateAll. mDirtyFlags, guarded by the instance lock, is what
 * hasPendingBindings reports and what executeBindings clears.
 */
package com.renrelia.controller.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renrelia.controller.R;

public class ActivityDemomotionBindingImpl extends ActivityDemomotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root layout, which is not listed here, so the array needs 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHome, 1);
        sViewsWithIds.put(R.id.btBluetooth, 2);
        sViewsWithIds.put(R.id.btSetting, 3);
        sViewsWithIds.put(R.id.btPaper, 4);
        sViewsWithIds.put(R.id.btGestureCoding, 5);
        sViewsWithIds.put(R.id.btGestureFollow, 6);
        sViewsWithIds.put(R.id.btHand, 7);
        sViewsWithIds.put(R.id.btAvoid, 8);
        sViewsWithIds.put(R.id.btLine, 9);
        sViewsWithIds.put(R.id.btStop, 10);
    }

    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDemomotionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDemomotionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot comes from sViewsWithIds. For example, R.id.btAvoid is put at 8, so
        // bindings[8] becomes the first parameter, btAvoid. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag that marked the root for slot 0 before setRootTag records this binding on
        // the root view.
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
            // Copying and zeroing the flags in one locked step makes later hasPendingBindings
            // calls return false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
