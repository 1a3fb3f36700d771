/*
 * Exposes the name and description text views of layout_wireless_option_item as public final
 * fields of an abstract data-binding base. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_wireless_option_item, and every bind
 * overload ends in ViewDataBinding.bind, so the data-binding library chooses the concrete
 * subclass. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Data-binding class for layout_wireless_option_item: the name and description of one option of
 * a wireless device.
 */
public abstract class LayoutWirelessOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView wirelessOptionsDescription;

  @NonNull
  public final MaterialTextView wirelessOptionsName;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the subclass
   * shown passes 0.
   */
  protected LayoutWirelessOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView wirelessOptionsDescription, MaterialTextView wirelessOptionsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wirelessOptionsDescription = wirelessOptionsDescription;
    this.wirelessOptionsName = wirelessOptionsName;
  }

  @NonNull
  public static LayoutWirelessOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params to the inflated view, but the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWirelessOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWirelessOptionItemBinding>inflateInternal(inflater, R.layout.layout_wireless_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWirelessOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWirelessOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached root that has no parent layout params.
    return ViewDataBinding.<LayoutWirelessOptionItemBinding>inflateInternal(inflater, R.layout.layout_wireless_option_item, null, false, component);
  }

  public static LayoutWirelessOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWirelessOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of layout_wireless_option_item; the library's general result
    // is cast to this type.
    return (LayoutWirelessOptionItemBinding)bind(component, view, R.layout.layout_wireless_option_item);
  }
}
