/*
 * Declares the data binding class for a device list item, which holds an icon image view and one
 * bindable Device variable. The subclass implements setDevice, which records the device and
 * schedules the views to update. getDevice returns whatever was last set, or null before any call.
 * The static inflate and bind overloads go to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with this layout's ID, using DataBindingUtil's default component when none
 * is passed.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.model.devices.Device;

public abstract class DeviceSetContentListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageIcon;

  @Bindable
  protected Device mDevice;

  protected DeviceSetContentListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
  }

  /**
   * An implementation must both store the device and request a rebind, because getDevice just
   * reads this field.
   */
  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static DeviceSetContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSetContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSetContentListItemBinding>inflateInternal(inflater, R.layout.device_set_content_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSetContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSetContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a view with no parent, which the caller adds where needed.
    return ViewDataBinding.<DeviceSetContentListItemBinding>inflateInternal(inflater, R.layout.device_set_content_list_item, null, false, component);
  }

  public static DeviceSetContentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSetContentListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from device_set_content_list_item or the cast fails.
    return (DeviceSetContentListItemBinding)bind(component, view, R.layout.device_set_content_list_item);
  }
}
