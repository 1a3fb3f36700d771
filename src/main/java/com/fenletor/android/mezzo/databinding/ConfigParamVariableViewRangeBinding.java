/*
 * Holds typed references to the config_param_variable_view_range layout: a ConstraintLayout root,
 * an edit ImageView and two MaterialTextViews for a current value and a title. The inflate
 * overloads create the tree detached, attach it on request and delegate to bind. bind looks up the
 * three children in the order edit, current value, title and builds the instance only when all
 * three exist.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ConfigParamVariableViewRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final MaterialTextView zwConfigureParamsRangeCurrentValue;

  @NonNull
  public final MaterialTextView zwConfigureParamsRangeTitle;

  private ConfigParamVariableViewRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView edit, @NonNull MaterialTextView zwConfigureParamsRangeCurrentValue,
      @NonNull MaterialTextView zwConfigureParamsRangeTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.zwConfigureParamsRangeCurrentValue = zwConfigureParamsRangeCurrentValue;
    this.zwConfigureParamsRangeTitle = zwConfigureParamsRangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigParamVariableViewRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigParamVariableViewRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, not parent.
    View root = inflater.inflate(R.layout.config_param_variable_view_range, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigParamVariableViewRangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Reached only when edit was found; id now names this view for the failure message.
      id = R.id.zw_configure_params_range_current_value;
      MaterialTextView zwConfigureParamsRangeCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (zwConfigureParamsRangeCurrentValue == null) {
        break missingId;
      }

      id = R.id.zw_configure_params_range_title;
      MaterialTextView zwConfigureParamsRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (zwConfigureParamsRangeTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ConfigParamVariableViewRangeBinding((ConstraintLayout) rootView, edit,
          zwConfigureParamsRangeCurrentValue, zwConfigureParamsRangeTitle);
    }
    // For example, a layout lacking only the title keeps id at
    // R.id.zw_configure_params_range_title, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
