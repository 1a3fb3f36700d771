/*
 * View binding for zw_device_options_list_item: a ConstraintLayout row with an arrow image, two
 * guidelines and five text views for parameter and option values. inflate inflates the layout
 * without attaching it, adds the root to the parent only when asked, then calls bind. bind
 * resolves the eight children by ID in a fixed order under the root and constructs the binding
 * only after all eight are found. The first absent one ends the lookup and becomes the subject of
 * a NullPointerException. Callers get either a binding whose fields are all non-null or an
 * exception, never a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ZwDeviceOptionsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialTextView paramSetTo;

  @NonNull
  public final MaterialTextView paramValue;

  @NonNull
  public final MaterialTextView zwOptionsDescription;

  @NonNull
  public final MaterialTextView zwOptionsNumber;

  @NonNull
  public final MaterialTextView zwOptionsNumberValue;

  /**
   * The constructor stays private, so bind, which checks every view first, is the only caller that
   * creates an instance.
   */
  private ZwDeviceOptionsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialTextView paramSetTo, @NonNull MaterialTextView paramValue,
      @NonNull MaterialTextView zwOptionsDescription, @NonNull MaterialTextView zwOptionsNumber,
      @NonNull MaterialTextView zwOptionsNumberValue) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.paramSetTo = paramSetTo;
    this.paramValue = paramValue;
    this.zwOptionsDescription = zwOptionsDescription;
    this.zwOptionsNumber = zwOptionsNumber;
    this.zwOptionsNumberValue = zwOptionsNumberValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDeviceOptionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDeviceOptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for LayoutInflater so the root, not the parent, is returned and bound;
    // the parent only lends its layout params.
    View root = inflater.inflate(R.layout.zw_device_options_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDeviceOptionsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order arrow, guidelineEnd, guidelineStart, param_set_to, param_value,
    // zw_options_description, zw_options_number, zw_options_number_value. If param_value and
    // zw_options_number are both absent, the break happens at param_value and only that ID is
    // reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Guidelines are views in the tree too, so a layout that drops one fails binding just like
      // an absent text view.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.param_set_to;
      MaterialTextView paramSetTo = ViewBindings.findChildViewById(rootView, id);
      if (paramSetTo == null) {
        break missingId;
      }

      id = R.id.param_value;
      MaterialTextView paramValue = ViewBindings.findChildViewById(rootView, id);
      if (paramValue == null) {
        break missingId;
      }

      id = R.id.zw_options_description;
      MaterialTextView zwOptionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (zwOptionsDescription == null) {
        break missingId;
      }

      id = R.id.zw_options_number;
      MaterialTextView zwOptionsNumber = ViewBindings.findChildViewById(rootView, id);
      if (zwOptionsNumber == null) {
        break missingId;
      }

      id = R.id.zw_options_number_value;
      MaterialTextView zwOptionsNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (zwOptionsNumberValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ZwDeviceOptionsListItemBinding((ConstraintLayout) rootView, arrow, guidelineEnd,
          guidelineStart, paramSetTo, paramValue, zwOptionsDescription, zwOptionsNumber,
          zwOptionsNumberValue);
    }
    // getResourceName maps the numeric id stored at the break to its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
