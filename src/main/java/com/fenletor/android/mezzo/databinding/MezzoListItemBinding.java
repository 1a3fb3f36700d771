/*
 * Declares the data-binding base for the mezzo_list_item layout: eleven view references, among
 * them two MaterialButtons, five Guidelines, an icon, a progress bar and two text views, plus the
 * bindable mIsActivated value. The static inflate and bind overloads create instances through
 * ViewDataBinding, keyed by R.layout.mezzo_list_item. setIsActivated is abstract, so the concrete
 * subclass records the change and schedules a rebind. Overloads taking no component pass
 * DataBindingUtil's default component.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class MezzoListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton activateBtn;

  @NonNull
  public final Guideline guideline015;

  @NonNull
  public final Guideline guideline020;

  @NonNull
  public final Guideline guideline080;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialProgressBar progressCircular;

  @NonNull
  public final MaterialTextView role;

  @NonNull
  public final MaterialTextView ssid;

  @NonNull
  public final MaterialButton switchBtn;

  /**
   * Boxed, so it may be null; getIsActivated returns it unchanged, while the subclass's binding
   * code unboxes null as false.
   */
  @Bindable
  protected Boolean mIsActivated;

  /**
   * _localFieldCount sizes the slots for watched observables; the subclass in this package passes
   * 0 because this layout watches none.
   */
  protected MezzoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton activateBtn, Guideline guideline015, Guideline guideline020,
      Guideline guideline080, Guideline guidelineLeft, Guideline guidelineRight, ImageView icon,
      MaterialProgressBar progressCircular, MaterialTextView role, MaterialTextView ssid,
      MaterialButton switchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateBtn = activateBtn;
    this.guideline015 = guideline015;
    this.guideline020 = guideline020;
    this.guideline080 = guideline080;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.progressCircular = progressCircular;
    this.role = role;
    this.ssid = ssid;
    this.switchBtn = switchBtn;
  }

  public abstract void setIsActivated(@Nullable Boolean isActivated);

  @Nullable
  public Boolean getIsActivated() {
    return mIsActivated;
  }

  @NonNull
  public static MezzoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, but with the default component instead of a
    // caller-supplied one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MezzoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MezzoListItemBinding>inflateInternal(inflater, R.layout.mezzo_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static MezzoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MezzoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<MezzoListItemBinding>inflateInternal(inflater, R.layout.mezzo_list_item, null, false, component);
  }

  @NonNull
  public static MezzoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MezzoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.mezzo_list_item resolving to a MezzoListItemBinding subtype.
    return (MezzoListItemBinding)bind(component, view, R.layout.mezzo_list_item);
  }
}
