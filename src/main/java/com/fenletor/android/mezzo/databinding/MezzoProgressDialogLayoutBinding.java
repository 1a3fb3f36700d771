/*
 * Declares the data-binding base for mezzo_progress_dialog_layout: a Lottie progress view,
 * subtitle, timer and title text views, plus two bindable values, a MezzoProgressDialog.Data
 * holder and the mIsWizardStyle flag. The static inflate and bind overloads go through
 * ViewDataBinding keyed by this layout, using DataBindingUtil's default component unless one is
 * passed. The abstract setters leave recording the change and rebinding to the concrete subclass.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.utils.dialog.MezzoProgressDialog;

public abstract class MezzoProgressDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialTextView title;

  /**
   * May be null; the subclass then shows the timer text converted from 0 and makes the timer
   * INVISIBLE.
   */
  @Bindable
  protected MezzoProgressDialog.Data mData;

  /**
   * Primitive, so it starts false, which selects main_dialog_text_color in the subclass.
   */
  @Bindable
  protected boolean mIsWizardStyle;

  /**
   * The subclass passes 3 for _localFieldCount, one slot each for data, data.timer and
   * data.timerVisible.
   */
  protected MezzoProgressDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView progressView, MaterialTextView subtitle,
      MaterialTextView timer, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.subtitle = subtitle;
    this.timer = timer;
    this.title = title;
  }

  public abstract void setData(@Nullable MezzoProgressDialog.Data data);

  @Nullable
  public MezzoProgressDialog.Data getData() {
    return mData;
  }

  public abstract void setIsWizardStyle(boolean isWizardStyle);

  public boolean getIsWizardStyle() {
    return mIsWizardStyle;
  }

  @NonNull
  public static MezzoProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MezzoProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MezzoProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.mezzo_progress_dialog_layout, parent, attachToParent, component);
  }

  @NonNull
  public static MezzoProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MezzoProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<MezzoProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.mezzo_progress_dialog_layout, null, false, component);
  }

  @NonNull
  public static MezzoProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MezzoProgressDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on R.layout.mezzo_progress_dialog_layout resolving to a
    // MezzoProgressDialogLayoutBinding subtype.
    return (MezzoProgressDialogLayoutBinding)bind(component, view, R.layout.mezzo_progress_dialog_layout);
  }
}
