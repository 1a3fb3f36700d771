/*
 * Gives the scan-QR layout its inflate and bind entry points as an abstract binding, with the
 * concrete state handling in the subclass. Each overload reaches either inflateInternal, which
 * inflates this layout and returns its binding, or ViewDataBinding.bind, which wraps a view
 * already inflated from it. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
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
 * Data-binding class for fragment_wizard_scan_qr, the layout of the wizard step that scans the hub's QR code; it has no views with ids,
 * so only the root is bound.
 */
public abstract class FragmentWizardScanQrBinding extends ViewDataBinding {
  /**
   * Only a subclass can call this. _localFieldCount tells the library how many observable fields
   * that subclass tracks.
   */
  protected FragmentWizardScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWizardScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument public overload forwards here with the default component.
    return ViewDataBinding.<FragmentWizardScanQrBinding>inflateInternal(inflater, R.layout.fragment_wizard_scan_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflater cannot supply parent layout params, and the root is not
    // attached.
    return ViewDataBinding.<FragmentWizardScanQrBinding>inflateInternal(inflater, R.layout.fragment_wizard_scan_qr, null, false, component);
  }

  public static FragmentWizardScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_wizard_scan_qr.
    return (FragmentWizardScanQrBinding)bind(component, view, R.layout.fragment_wizard_scan_qr);
  }
}
