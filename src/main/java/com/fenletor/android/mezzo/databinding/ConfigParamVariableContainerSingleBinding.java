/*
 * Holds typed references to the views of the config_param_variable_container_single layout: a
 * LinearLayout root, an inner LinearLayout and a MaterialRadioButton. inflate creates the tree
 * detached, adds it to a parent on request and passes the root to bind. bind finds the children by
 * ID in field order and throws if any is absent.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenletor.android.mezzo.R;

public final class ConfigParamVariableContainerSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialRadioButton radiobutton;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ConfigParamVariableContainerSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialRadioButton radiobutton) {
    this.rootView = rootView;
    this.container = container;
    this.radiobutton = radiobutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigParamVariableContainerSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigParamVariableContainerSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it, while attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.config_param_variable_container_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigParamVariableContainerSingleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The container is checked before the radio button; if both are missing, the message names
      // the container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.radiobutton;
      MaterialRadioButton radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ConfigParamVariableContainerSingleBinding((LinearLayout) rootView, container,
          radiobutton);
    }
    // id still holds the ID whose lookup failed, so getResourceName gives that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
