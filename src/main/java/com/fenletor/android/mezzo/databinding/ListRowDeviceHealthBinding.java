/*
 * Abstract data-binding class for the list_row_device_health layout: it holds typed references to
 * the row's views and the bound DiagnosticStatusDto. A subclass implements setItem and the binding
 * logic, while the static inflate and bind methods create or attach an instance through
 * ViewDataBinding, passing the layout id. The overloads without a component use DataBindingUtil's
 * default component, so callers normally need only the inflater, or the view when binding an
 * existing one. Instances are created by those factories, not by calling the constructor.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.model.diagnostic.dto.DiagnosticStatusDto;
import com.fenletor.android.mezzo.mvp.view.view.ButtonWalkwayExpandBold;

public abstract class ListRowDeviceHealthBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWalkwayExpandBold diagnosticButton;

  @NonNull
  public final MaterialTextView lastDiagnostic;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final LinearLayout signalFrame;

  @NonNull
  public final MaterialTextView signalIndicator;

  @NonNull
  public final ImageView signalIndicatorImage;

  @NonNull
  public final LinearLayout statusFrame;

  @NonNull
  public final ImageView statusIndicator;

  @Bindable
  protected DiagnosticStatusDto mItem;

  /**
   * _localFieldCount gives the number of observable fields the subclass tracks, and the view
   * arguments come from the subclass after it has mapped the inflated tree.
   */
  protected ListRowDeviceHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWalkwayExpandBold diagnosticButton, MaterialTextView lastDiagnostic,
      LinearLayout layoutButton, MaterialTextView name, LinearLayout signalFrame,
      MaterialTextView signalIndicator, ImageView signalIndicatorImage, LinearLayout statusFrame,
      ImageView statusIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diagnosticButton = diagnosticButton;
    this.lastDiagnostic = lastDiagnostic;
    this.layoutButton = layoutButton;
    this.name = name;
    this.signalFrame = signalFrame;
    this.signalIndicator = signalIndicator;
    this.signalIndicatorImage = signalIndicatorImage;
    this.statusFrame = statusFrame;
    this.statusIndicator = statusIndicator;
  }

  /**
   * Implementations must store the item and schedule a rebind, so the row's views are refreshed on
   * the next binding pass.
   */
  public abstract void setItem(@Nullable DiagnosticStatusDto item);

  @Nullable
  public DiagnosticStatusDto getItem() {
    return mItem;
  }

  @NonNull
  public static ListRowDeviceHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so it behaves like the four-argument form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRowDeviceHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_row_device_health into parent, attaching when
    // attachToParent is true, and returns the matching binding subclass cast to this type.
    return ViewDataBinding.<ListRowDeviceHealthBinding>inflateInternal(inflater, R.layout.list_row_device_health, parent, attachToParent, component);
  }

  @NonNull
  public static ListRowDeviceHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRowDeviceHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ListRowDeviceHealthBinding>inflateInternal(inflater, R.layout.list_row_device_health, null, false, component);
  }

  public static ListRowDeviceHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRowDeviceHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // list_row_device_health, because the lookup uses that layout id.
    return (ListRowDeviceHealthBinding)bind(component, view, R.layout.list_row_device_health);
  }
}
