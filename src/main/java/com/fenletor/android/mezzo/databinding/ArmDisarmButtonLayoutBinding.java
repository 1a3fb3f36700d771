/*
 * Binds a button layout whose ConstraintLayout root holds two plain views, an icon and a text
 * label. bind resolves the four children by id in a fixed order. At the first one missing it
 * throws a NullPointerException naming that id's resource; otherwise it returns a binding with
 * every field set.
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

public final class ArmDisarmButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, as is disabledView, so callers must cast to reach any layout-specific
   * methods.
   */
  @NonNull
  public final View buttonLayout;

  @NonNull
  public final View disabledView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView text;

  private ArmDisarmButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonLayout, @NonNull View disabledView, @NonNull ImageView iconImage,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.disabledView = disabledView;
    this.iconImage = iconImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArmDisarmButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArmDisarmButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so parent must then be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.arm_disarm_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArmDisarmButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and if two views are missing only the first is reported, for
    // example button_layout before disabled_view.
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.disabled_view;
      View disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type could
      // throw ClassCastException.
      return new ArmDisarmButtonLayoutBinding((ConstraintLayout) rootView, buttonLayout,
          disabledView, iconImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
