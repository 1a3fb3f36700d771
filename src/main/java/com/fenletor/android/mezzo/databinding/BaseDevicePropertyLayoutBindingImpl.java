/*
 * Holds references to the nine views of the base device property layout and connects them to the
 * data binding change-tracking cycle, which here has no variables or expressions to apply. The
 * static id table tells mapBindings which array slot each view fills, with slot 0 reserved for the
 * root. The private constructor casts those slots into the parent binding's fields. A single dirty
 * bit, guarded by the instance lock, drives the cycle: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.EditTextWalkwayExpandBold;

public class BaseDevicePropertyLayoutBindingImpl extends BaseDevicePropertyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 8 index the array built by mapBindings. Slot 0 is left for the root,
        // which is why the array size passed below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_custom_place, 1);
        sViewsWithIds.put(R.id.device_property_image, 2);
        sViewsWithIds.put(R.id.device_property_container, 3);
        sViewsWithIds.put(R.id.device_property_base_title, 4);
        sViewsWithIds.put(R.id.device_property_text, 5);
        sViewsWithIds.put(R.id.device_property_edit_text, 6);
        sViewsWithIds.put(R.id.right_custom_place, 7);
        sViewsWithIds.put(R.id.device_property_right_arrow, 8);
    }

    public BaseDevicePropertyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BaseDevicePropertyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Arguments follow the parent's field order, not slot order, so
        // bindings[4] (the title) comes before bindings[3] (the container).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MaterialTextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (EditTextWalkwayExpandBold) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (MaterialTextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            );
        // Clears the root layout's plain tag, then setRootTag records this binding on the root
        // view. invalidateAll runs last, so the first rebind sees fully wired views.
        this.devicePropertyBaseParent.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
