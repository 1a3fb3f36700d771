/*
 * Concrete binding for the low power layout that locates its views once at construction and then
 * has nothing to recompute. The public constructor runs mapBindings to collect five views into an
 * array and hands them to the base class. Slot 0 is the ScrollView root, and slots 1 to 4 are the
 * rows keyed by id in sViewsWithIds. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenletor.android.mezzo.R;

public class ActivityLowPowerModeBindingImpl extends ActivityLowPowerModeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each row's view id to its slot in the bindings array; the numbers must match the
        // indices read in the private constructor, e.g. power_mode_full_operation is slot 4, which
        // becomes the base's first argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.power_mode_no_wifi, 1);
        sViewsWithIds.put(R.id.power_mode_wifi_1hour, 2);
        sViewsWithIds.put(R.id.power_mode_wifi_2hours, 3);
        sViewsWithIds.put(R.id.power_mode_full_operation, 4);
    }
    /**
     * Starts non-zero so the binding already counts as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLowPowerModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLowPowerModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, so there is nothing observable to react to, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[4]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[1]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[2]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty; requestRebind then schedules
                // executeBindings to run later.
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

    @Override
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
