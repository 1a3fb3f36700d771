/*
 * Abstract data-binding holder for wizard_list_item, exposing its icons, text views, guidelines
 * and inner ConstraintLayout as final public fields. Every static inflate and bind overload
 * resolves to ViewDataBinding with R.layout.wizard_list_item. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). WizardListItemBindingImpl extends it and
 * passes the views found by mapBindings.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public abstract class WizardListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotsBtn;

  @NonNull
  public final Guideline guideline015;

  @NonNull
  public final Guideline guideline020;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline horizontalGuideline05;

  @NonNull
  public final ImageView icon;

  /**
   * WizardListItemBindingImpl fills this from slot 0 of the mapped array, the slot mapBindings
   * uses for the root view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView requestStatus;

  @NonNull
  public final MaterialTextView ssid;

  /**
   * Parameters come in field-name order, not layout order. WizardListItemBindingImpl maps them
   * from slots, such as dotsBtn from slot 9, icon from slot 1 and parentLayout from slot 0, so
   * reordering them here means changing every cast there.
   */
  protected WizardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dotsBtn, Guideline guideline015, Guideline guideline020, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline horizontalGuideline05, ImageView icon,
      ConstraintLayout parentLayout, MaterialTextView requestStatus, MaterialTextView ssid) {
    // _localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsBtn = dotsBtn;
    this.guideline015 = guideline015;
    this.guideline020 = guideline020;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.horizontalGuideline05 = horizontalGuideline05;
    this.icon = icon;
    this.parentLayout = parentLayout;
    this.requestStatus = requestStatus;
    this.ssid = ssid;
  }

  @NonNull
  public static WizardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardListItemBinding>inflateInternal(inflater, R.layout.wizard_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WizardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields an unattached row whose root does not get
    // parent-derived layout params.
    return ViewDataBinding.<WizardListItemBinding>inflateInternal(inflater, R.layout.wizard_list_item, null, false, component);
  }

  public static WizardListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from wizard_list_item; the layout ID tells the library
    // which binding to build.
    return (WizardListItemBinding)bind(component, view, R.layout.wizard_list_item);
  }
}
