/*
 * Concrete binding for the device set content layout. The constructor collects four views into a
 * slot array, passes the three named children to the parent class and keeps the LinearLayout root.
 * No variables are declared, so executeBindings has nothing to write and only clears the dirty
 * flags that invalidateAll sets.
 */
package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public class DeviceSetContentLayoutBindingImpl extends DeviceSetContentLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.empty_message, 2);
    // Slots 1 to 3 are found by ID and slot 0, the root, by its tag, and these numbers must match
    // the indices read in the constructor below.
    sViewsWithIds.put(R.id.list, 3);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DeviceSetContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are needed: the root plus the three children listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DeviceSetContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered to match the parent's parameter order: slot 2 is emptyMessage, slot
    // 3 is list and slot 1 is title.
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[2]
        , (RecyclerView) bindings[3]
        , (MaterialTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's lookup tag now that the field holds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags so that hasPendingBindings is true and a rebind is scheduled.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set, because the layout declares no variables.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
