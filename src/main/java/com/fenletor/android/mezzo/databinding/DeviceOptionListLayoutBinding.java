/*
 * Declares the data binding class for the device option list layout, which holds its ListView and
 * offers static entry points for getting an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource ID, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument fill in DataBindingUtil's
 * default component. The constructor is protected, so instances come from those entry points and a
 * subclass.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

public abstract class DeviceOptionListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ListView enumListView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed on
   * unchanged to ViewDataBinding.
   */
  protected DeviceOptionListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView enumListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enumListView = enumListView;
  }

  @NonNull
  public static DeviceOptionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOptionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceOptionListLayoutBinding>inflateInternal(inflater, R.layout.device_option_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOptionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOptionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view has no parent and no parent layout parameters.
    return ViewDataBinding.<DeviceOptionListLayoutBinding>inflateInternal(inflater, R.layout.device_option_list_layout, null, false, component);
  }

  public static DeviceOptionListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceOptionListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout, whose ID is passed
    // so that the matching binding is produced.
    return (DeviceOptionListLayoutBinding)bind(component, view, R.layout.device_option_list_layout);
  }
}
