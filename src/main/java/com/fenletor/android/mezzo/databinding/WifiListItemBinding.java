/*
 * Abstract data-binding holder for the wifi_list_item layout that exposes its arrow image and SSID
 * text view as final public fields. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.wifi_list_item. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * WifiListItemBindingImpl in this package extends it and fills the two fields from the mapped
 * views.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public abstract class WifiListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final MaterialTextView ssid;

  /**
   * Subclasses pass view references already found in the inflated tree. _localFieldCount is
   * forwarded to ViewDataBinding as the number of observed fields, and WifiListItemBindingImpl
   * passes 0.
   */
  protected WifiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, MaterialTextView ssid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.ssid = ssid;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiListItemBinding>inflateInternal(inflater, R.layout.wifi_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the new row has no parent, so LayoutInflater does not
    // apply parent-derived layout params to its root.
    return ViewDataBinding.<WifiListItemBinding>inflateInternal(inflater, R.layout.wifi_list_item, null, false, component);
  }

  public static WifiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from wifi_list_item; the layout ID is passed so the
    // library can pick the binding for that layout.
    return (WifiListItemBinding)bind(component, view, R.layout.wifi_list_item);
  }
}
