/*
 * Concrete data binding for the activity row. It maps five views from the root into an array,
 * passes four of them to the base class and keeps the root LinearLayout in a private field. A
 * single dirty flag under the instance lock tracks pending work. The constructor calls
 * invalidateAll, which sets the flag and requests a rebind. executeBindings only clears the flag,
 * because the layout declares no variables and observes no fields.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserActivityItemLayoutBindingImpl extends UserActivityItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Child ids take slots 1 to 4; slot 0 is the root LinearLayout kept in mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenletor.android.mezzo.R.id.icon, 1);
        sViewsWithIds.put(com.fenletor.android.mezzo.R.id.title, 2);
        sViewsWithIds.put(com.fenletor.android.mezzo.R.id.date, 3);
        sViewsWithIds.put(com.fenletor.android.mezzo.R.id.status, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Set to -1 so the binding reads as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public UserActivityItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserActivityItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order (date 3, icon 1, status 4, title 2), not
        // slot order.
        super(bindingComponent, root, 0, (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so a rebind is requested only after every field is set.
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
            // Any nonzero flag, including the initial -1, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

}
