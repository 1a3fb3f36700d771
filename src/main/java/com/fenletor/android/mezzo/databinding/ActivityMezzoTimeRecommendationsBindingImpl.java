/*
 * Concrete binding for the time recommendations layout that wires up its views and five nested
 * separator bindings once, and afterwards has no data to bind. mapBindings fills a nine-slot array
 * from the root: slot 0 is the ScrollView, slot 1 the main content section, slots 2 to 6 the
 * separator views, and slots 7 and 8 the tips found through sViewsWithIds. The constructor sorts
 * these into the base fields and SeparatorBinding objects, then marks itself dirty.
 * executeBindings only clears mDirtyFlags, which hasPendingBindings reads.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenletor.android.mezzo.R;

public class ActivityMezzoTimeRecommendationsBindingImpl extends ActivityMezzoTimeRecommendationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two tips are keyed by view id here; their slots 7 and 8 must match the bindings
        // indices read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.third_tip, 7);
        sViewsWithIds.put(R.id.fourth_tip, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    private final com.fenletor.android.mezzo.databinding.SeparatorBinding mboundView1;
    private final com.fenletor.android.mezzo.databinding.SeparatorBinding mboundView11;
    private final com.fenletor.android.mezzo.databinding.SeparatorBinding mboundView12;
    private final com.fenletor.android.mezzo.databinding.SeparatorBinding mboundView13;
    private final com.fenletor.android.mezzo.databinding.SeparatorBinding mboundView14;

    public ActivityMezzoTimeRecommendationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the array for slots 0 to 8; it has to grow if a slot beyond 8 is ever read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMezzoTimeRecommendationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.dateTimeActivityMainContent.setTag(null);
        // Each separator slot may be null, in which case its field stays null; otherwise
        // SeparatorBinding.bind wraps that view, e.g. slot 2 becomes mboundView1 and slot 6
        // becomes mboundView14.
        this.mboundView1 = bindings[2] != null ? com.fenletor.android.mezzo.databinding.SeparatorBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView11 = bindings[3] != null ? com.fenletor.android.mezzo.databinding.SeparatorBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView12 = bindings[4] != null ? com.fenletor.android.mezzo.databinding.SeparatorBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView13 = bindings[5] != null ? com.fenletor.android.mezzo.databinding.SeparatorBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView14 = bindings[6] != null ? com.fenletor.android.mezzo.databinding.SeparatorBinding.bind((android.view.View) bindings[6]) : null;
        this.scroll.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned and leaves the binding pending until the first
        // executeBindings.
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
