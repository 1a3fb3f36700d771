package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.model.devices.Device;

/**
 * Data-binding class for R.layout.layout_zw_health_list_item: one Z-Wave device that failed the
 * network health check, with its icon, its name bound from the device, and a delete button.
 */
public abstract class LayoutZwHealthListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView imageIcon;

  /**
   * setDevice in the Impl writes this and schedules a rebind; assigning the field directly does
   * not refresh the view.
   */
  @Bindable
  protected Device mDevice;

  protected LayoutZwHealthListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteBtn, ImageView imageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.imageIcon = imageIcon;
  }

  /**
   * Accepts null; the name text is then bound as null.
   */
  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    // Returns the last value passed to setDevice, possibly null.
    return mDevice;
  }

  @NonNull
  public static LayoutZwHealthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZwHealthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutZwHealthListItemBinding>inflateInternal(inflater, R.layout.layout_zw_health_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZwHealthListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutZwHealthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutZwHealthListItemBinding>inflateInternal(inflater, R.layout.layout_zw_health_list_item, null, false, component);
  }

  public static LayoutZwHealthListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutZwHealthListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_zw_health_list_item.
    return (LayoutZwHealthListItemBinding)bind(component, view, R.layout.layout_zw_health_list_item);
  }
}
