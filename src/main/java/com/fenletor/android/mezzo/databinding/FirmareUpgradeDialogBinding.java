/*
 * Declares the data-binding base for the firmware upgrade dialog layout and exposes its progress
 * bar and status text as final fields. Every inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind with the firmare_upgrade_dialog layout id. The
 * overloads without a component argument pass DataBindingUtil's default component. The concrete
 * subclass gathers the views and passes them to the protected constructor.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public abstract class FirmareUpgradeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressLine;

  @NonNull
  public final MaterialTextView statusText;

  protected FirmareUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressLine, MaterialTextView statusText) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLine = progressLine;
    this.statusText = statusText;
  }

  @NonNull
  public static FirmareUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmareUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FirmareUpgradeDialogBinding>inflateInternal(inflater, R.layout.firmare_upgrade_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FirmareUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmareUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FirmareUpgradeDialogBinding>inflateInternal(inflater, R.layout.firmare_upgrade_dialog, null, false, component);
  }

  @NonNull
  public static FirmareUpgradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirmareUpgradeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library can pick the binding class for this layout; the result
    // is then cast to this type.
    return (FirmareUpgradeDialogBinding)bind(component, view, R.layout.firmare_upgrade_dialog);
  }
}
