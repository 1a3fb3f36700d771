/*
 * Holds the views of a switch-style button layout: a background LinearLayout, a FrameLayout
 * holding an ImageView, and two side views. inflate builds the view tree from the layout resource,
 * adds it to a parent only on request, and hands it to bind. bind resolves the five children in
 * the order background, button layout, main image, left, right. It constructs the binding only if
 * every lookup succeeds, and otherwise throws with the name of the first id it could not find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class DeviceSwitchButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final ImageView buttonMain;

  /**
   * leftButton and rightButton are typed as plain View, so bind accepts any view class under those
   * ids and callers get only View methods without a cast.
   */
  @NonNull
  public final View leftButton;

  @NonNull
  public final View rightButton;

  private DeviceSwitchButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull FrameLayout buttonLayout,
      @NonNull ImageView buttonMain, @NonNull View leftButton, @NonNull View rightButton) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.buttonLayout = buttonLayout;
    this.buttonMain = buttonMain;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSwitchButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the result is detached and its
    // root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSwitchButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so that bind always receives the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.device_switch_button_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSwitchButtonLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // Each lookup below runs only if all earlier ones succeeded, so at most one missing id is
    // reported even when several views are absent.
    missingId: {
      id = R.id.background_layout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_main;
      ImageView buttonMain = ViewBindings.findChildViewById(rootView, id);
      if (buttonMain == null) {
        break missingId;
      }

      // Because the field is a plain View, this lookup fails only when no view under rootView has
      // this id, never because of its type.
      id = R.id.left_button;
      View leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      View rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The field order here must match the private constructor's parameter order, since several
      // parameters share types.
      return new DeviceSwitchButtonLayoutBinding((ConstraintLayout) rootView, backgroundLayout,
          buttonLayout, buttonMain, leftButton, rightButton);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
