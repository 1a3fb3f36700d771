/*
 * Concrete binding for the device-health list row: it maps the inflated views into the parent's
 * fields and shows the bound DiagnosticStatusDto's name in the name text view. setItem, or
 * setVariable with id 6, stores the item, sets a dirty bit and requests a rebind. executeBindings
 * later takes the flags under the lock and writes the text only when a relevant bit is set. The
 * constructor also binds an included separator layout when it is present, and schedules the first
 * full bind.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenletor.android.mezzo.R;

public class ListRowDeviceHealthBindingImpl extends ListRowDeviceHealthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids get slots 3 to 10. Slot 0 is the root, slot 1 the name text view (found
        // through its binding tag) and slot 2 the included separator.
        sViewsWithIds.put(R.id.status_frame, 3);
        sViewsWithIds.put(R.id.status_indicator, 4);
        sViewsWithIds.put(R.id.signal_frame, 5);
        sViewsWithIds.put(R.id.signal_indicator, 6);
        sViewsWithIds.put(R.id.signal_indicator_image, 7);
        sViewsWithIds.put(R.id.layout_button, 8);
        sViewsWithIds.put(R.id.diagnostic_button, 9);
        sViewsWithIds.put(R.id.last_diagnostic, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding for the included separator in slot 2, or null when that slot is empty after mapping.
     */
    @Nullable
    private final com.fenletor.android.mezzo.databinding.SeparatorBinding mboundView01;
    /**
     * Bit 0x1 marks a changed item and bit 0x2 a full invalidate. Starting at -1 sets every bit
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListRowDeviceHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indexes 0 to 10, matching the highest index put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListRowDeviceHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenletor.android.mezzo.mvp.view.view.ButtonWalkwayExpandBold) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = bindings[2] != null ? com.fenletor.android.mezzo.databinding.SeparatorBinding.bind((android.view.View) bindings[2]) : null;
        // Clears the name view's binding tag once it has been mapped into its field.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit. executeBindings masks with 0x3, so this bit
                // alone is enough to rewrite the name.
                mDirtyFlags = 0x2L;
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
        // Variable id 6 is the item. Any other id leaves the binding unchanged and returns false,
        // so the caller can tell the variable was not accepted.
        if (6 == variableId) {
            setItem((com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in the item bit instead of assigning it, so a full invalidate still pending is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only schedules the bind, so several setItem calls before the next frame cause a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setItem arriving during the
            // bind sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto item = mItem;

        // Reads the name when either bit is set. After construction the flags are 0x2, 0x2 & 0x3
        // is not zero, and with no item set itemName stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name, from a null item or a null getName(), is passed on to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
}
