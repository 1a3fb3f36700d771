/*
 * Concrete binding for a list title, where the layout's root is itself the MaterialTextView that
 * shows the text. setText and invalidateAll set bits in mDirtyFlags, 0x1 for new text and 0x2 for
 * a full invalidation, and then request a rebind. executeBindings takes and clears the flags under
 * the lock and writes mText to the view when either bit is set.
 */
package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

public class DeviceSetContentListTitleBindingImpl extends DeviceSetContentListTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is looked up by ID, because the single slot is the root and it is found by its tag.
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final MaterialTextView mboundView0;

  public DeviceSetContentListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private DeviceSetContentListTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (MaterialTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x2, so the first pass writes the text even if setText was never called,
    // and that text is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 9 is the id of the "text" variable
    if (9 == variableId) {
      // Any non-String value throws ClassCastException here.
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
        // Combines with any pending invalidation: 0x2 from the constructor becomes 0x3, which the
        // 0x3 mask in executeBindings still matches.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
      // Clearing inside the lock means a setText that arrives during this pass sets a new bit and
      // schedules another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = mText;

    // Either bit triggers the write, and with flags of 0 the view is left unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView0, text);
    }
  }
}
