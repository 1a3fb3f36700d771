/*
 * Exposes the logo ImageView of lendlease_connection_status_logo_layout through an abstract
 * data-binding base. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in ViewDataBinding.bind with that layout id, so the library picks the concrete
 * subclass. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

import com.fenletor.android.mezzo.R;

/**
 * Data-binding class for lendlease_connection_status_logo_layout, which shows the logo of the
 * connection status.
 */
public abstract class LendleaseConnectionStatusLogoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  /**
   * _localFieldCount is the number of observable local fields the concrete subclass will register.
   */
  protected LendleaseConnectionStatusLogoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
  }

  @NonNull
  public static LendleaseConnectionStatusLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params but the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LendleaseConnectionStatusLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LendleaseConnectionStatusLogoLayoutBinding>inflateInternal(inflater, R.layout.lendlease_connection_status_logo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LendleaseConnectionStatusLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LendleaseConnectionStatusLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<LendleaseConnectionStatusLogoLayoutBinding>inflateInternal(inflater, R.layout.lendlease_connection_status_logo_layout, null, false, component);
  }

  public static LendleaseConnectionStatusLogoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LendleaseConnectionStatusLogoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of this layout; the library's general result is cast to this
    // type.
    return (LendleaseConnectionStatusLogoLayoutBinding)bind(component, view, R.layout.lendlease_connection_status_logo_layout);
  }
}
