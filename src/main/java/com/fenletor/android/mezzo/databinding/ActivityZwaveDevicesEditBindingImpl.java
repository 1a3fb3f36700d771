/*
 * Concrete binding for the device edit layout. A static table gives each id'd view an array slot,
 * and mapBindings walks the inflated tree once to fill a thirteen-element array. The private
 * constructor casts slots 1 to 12 into the superclass fields and keeps slot 0 as the root
 * LinearLayout. It declares no variables and no observable fields, so the dirty flag only records
 * that a pass is pending, and executeBindings merely clears it.
 */
package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.RightImagePropertyItem;

public class ActivityZwaveDevicesEditBindingImpl extends ActivityZwaveDevicesEditBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot. Slot 0 is left for the root, which has no entry here. For
        // example, R.id.zwave_edit_btn_save maps to 12, so bindings[12] becomes zwaveEditBtnSave.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zwave_edit_device_name, 1);
        sViewsWithIds.put(R.id.zwave_edit_icon_item, 2);
        sViewsWithIds.put(R.id.zwave_edit_room_item, 3);
        sViewsWithIds.put(R.id.zwave_edit_group_item, 4);
        sViewsWithIds.put(R.id.zwave_edit_details_item, 5);
        sViewsWithIds.put(R.id.zwave_edit_multichannel, 6);
        sViewsWithIds.put(R.id.zwave_edit_alarm_options, 7);
        sViewsWithIds.put(R.id.zwave_edit_reinterview, 8);
        sViewsWithIds.put(R.id.zwave_edit_delete_or_replace_failed, 9);
        sViewsWithIds.put(R.id.zwave_edit_node_neighbor_update, 10);
        sViewsWithIds.put(R.id.zwave_edit_delete_device, 11);
        sViewsWithIds.put(R.id.zwave_edit_btn_save, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityZwaveDevicesEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root at slot 0 plus the twelve table entries. A new id'd view
        // needs a new slot here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityZwaveDevicesEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices must match the table. For example, zwaveEditAlarmOptions reads
        // bindings[7] because zwave_edit_alarm_options was put at 7; a mismatch casts the wrong
        // view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[7]
            , (MaterialButton) bindings[12]
            , (RightImagePropertyItem) bindings[11]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[9]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[5]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[1]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[4]
            , (RightImagePropertyItem) bindings[2]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[6]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[10]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[8]
            , (com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and it stands for a full pass.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, since requestRebind only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll ran and executeBindings has not yet cleared the
            // flag. The field starts at -1, so this is also true before the first invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is ignored, yet true still reports the
        // variable as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views; clearing the flag under the lock is the whole
            // pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
