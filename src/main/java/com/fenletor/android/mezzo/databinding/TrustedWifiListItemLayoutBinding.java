/*
 * Static factory for the trusted_wifi_list_item_layout data binding, which exposes no child views;
 * subclasses only pass the component, root and local field count up to ViewDataBinding. Every
 * overload ends in inflateInternal or bind with this layout's id. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

/**
 * Data-binding class for trusted_wifi_list_item_layout, the layout of one trusted Wi-Fi network of a list; it has no views with ids,
 * so only the root is bound.
 */
public abstract class TrustedWifiListItemLayoutBinding extends ViewDataBinding {
  protected TrustedWifiListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TrustedWifiListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the item layout params from that parent
    // without adding it; true adds it as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrustedWifiListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrustedWifiListItemLayoutBinding>inflateInternal(inflater, R.layout.trusted_wifi_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrustedWifiListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrustedWifiListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to resolve against during
    // inflation.
    return ViewDataBinding.<TrustedWifiListItemLayoutBinding>inflateInternal(inflater, R.layout.trusted_wifi_list_item_layout, null, false, component);
  }

  public static TrustedWifiListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrustedWifiListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrustedWifiListItemLayoutBinding)bind(component, view, R.layout.trusted_wifi_list_item_layout);
  }
}
