package com.fenletor.android.mezzo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.model.devices.Device;

public class LayoutZwHealthListItemBindingImpl extends LayoutZwHealthListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon and the delete button are looked up by id; the name text view in slot 1 is
    // found through its binding tag.
    sViewsWithIds.put(R.id.imageIcon, 2);
    sViewsWithIds.put(R.id.deleteBtn, 3);
  }
  /**
   * Bit 0x1 means "device changed" and 0x2 means "invalidate all"; -1 sets every bit until the
   * constructor resets it.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final MaterialTextView mboundView1;

  public LayoutZwHealthListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 LinearLayout root, 1 name text view, 2 imageIcon, 3 deleteBtn.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutZwHealthListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate bit; executeBindings tests 0x3, so this alone still refreshes
        // the name.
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
    // 2 is the id of the "device" variable
    if (2 == variableId) {
      setDevice((Device) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevice(@Nullable Device device) {
    this.mDevice = device;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the @Bindable device property; id 2 matches the id in setVariable.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setDevice arriving mid-pass sets fresh bits
    // and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once so the name comes from a single Device even if it is replaced during
    // the pass.
    Device device = mDevice;
    String deviceName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null device leaves deviceName null, and null is what the text view receives.
        if (device != null) {
          // read device.name
          deviceName = device.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, deviceName);
    }
  }
}
