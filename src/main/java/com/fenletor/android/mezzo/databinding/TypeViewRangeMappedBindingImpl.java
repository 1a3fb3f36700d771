/*
 * Concrete data binding for a layout that holds a LinearLayout, a RadioGroup, a ColorPicker and an
 * SVBar. The constructor maps the root's views into a four-slot array and hands them to the base
 * class. It then marks the binding dirty so a rebind is requested. One flag field, guarded by the
 * instance lock, carries all state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it. The layout has no variables or observed fields, so executeBindings
 * writes nothing to the views.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TypeViewRangeMappedBindingImpl extends TypeViewRangeMappedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; only slots 1 to 3 are named here,
        // and slot 0 holds the LinearLayout cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenletor.android.mezzo.R.id.radiogroup_range_mapped, 1);
        sViewsWithIds.put(com.fenletor.android.mezzo.R.id.color_picker, 2);
        sViewsWithIds.put(com.fenletor.android.mezzo.R.id.svbar, 3);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1L;

    public TypeViewRangeMappedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array as slots 0 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TypeViewRangeMappedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the arguments follow the base
        // constructor's order, not slot order (picker 2, layout 0, radio group 1, bar 3).
        super(bindingComponent, root, 0, (com.larswerkman.holocolorpicker.ColorPicker) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RadioGroup) bindings[1]
                , (com.larswerkman.holocolorpicker.SVBar) bindings[3]
        );
        this.llForRangeMapped.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag is set and a rebind is requested only once every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only resets the flag, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
