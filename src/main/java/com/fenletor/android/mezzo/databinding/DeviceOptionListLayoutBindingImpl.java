/*
 * Supplies the concrete binding for the device option list layout, which declares no binding
 * variables. The constructor maps the layout's views into a slot array, passes the ListView up to
 * the parent class and keeps the FrameLayout root. After that the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

public class DeviceOptionListLayoutBindingImpl extends DeviceOptionListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the ListView's ID to slot 1, while slot 0, the root, is not listed and is found by
    // mapBindings through its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.enum_list_view, 1);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public DeviceOptionListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DeviceOptionListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ListView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag used to locate the root now that a field holds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first rebind is scheduled and hasPendingBindings reports
    // true until it runs.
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
        // With no variables declared, any id is accepted and reported as set.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so a pass only clears the flags, and
      // hasPendingBindings then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
