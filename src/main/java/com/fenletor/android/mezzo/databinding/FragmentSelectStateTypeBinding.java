/*
 * Wraps the fragment_select_state_type layout and keeps direct references to the nine button views
 * inside it, so callers read fields instead of searching the view tree. To get a binding, either
 * call inflate, which inflates the layout and passes its root to bind, or call bind on a root that
 * already exists. bind looks up each id in a fixed order. It either builds the object once every
 * view is found or throws, naming the first view that is absent. The fields are final and set once
 * in the private constructor, so a binding never changes which views it points to.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.timers.TitleDescriptionButton;

public final class FragmentSelectStateTypeBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, whose return type narrows
   * ViewBinding's plain View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleDescriptionButton binarySensorButton;

  @NonNull
  public final TitleDescriptionButton binarySwitchButton;

  @NonNull
  public final TitleDescriptionButton centralSceneButton;

  @NonNull
  public final TitleDescriptionButton colorSwitchButton;

  @NonNull
  public final TitleDescriptionButton doorLockButton;

  @NonNull
  public final TitleDescriptionButton multilevelSensorButton;

  @NonNull
  public final TitleDescriptionButton multilevelSwitchButton;

  @NonNull
  public final TitleDescriptionButton notificationSensorButton;

  @NonNull
  public final TitleDescriptionButton subDevicesButton;

  /**
   * The constructor is private, so instances come only from bind, which passes only views that
   * have already passed its null checks.
   */
  private FragmentSelectStateTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleDescriptionButton binarySensorButton,
      @NonNull TitleDescriptionButton binarySwitchButton,
      @NonNull TitleDescriptionButton centralSceneButton,
      @NonNull TitleDescriptionButton colorSwitchButton,
      @NonNull TitleDescriptionButton doorLockButton,
      @NonNull TitleDescriptionButton multilevelSensorButton,
      @NonNull TitleDescriptionButton multilevelSwitchButton,
      @NonNull TitleDescriptionButton notificationSensorButton,
      @NonNull TitleDescriptionButton subDevicesButton) {
    this.rootView = rootView;
    this.binarySensorButton = binarySensorButton;
    this.binarySwitchButton = binarySwitchButton;
    this.centralSceneButton = centralSceneButton;
    this.colorSwitchButton = colorSwitchButton;
    this.doorLockButton = doorLockButton;
    this.multilevelSensorButton = multilevelSensorButton;
    this.multilevelSwitchButton = multilevelSwitchButton;
    this.notificationSensorButton = notificationSensorButton;
    this.subDevicesButton = subDevicesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentSelectStateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Passing
   * a parent with false still lets the inflater resolve layout parameters against it.
   */
  @NonNull
  public static FragmentSelectStateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by the next step. This way
    // the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_select_state_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStateTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it still names the one that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below. Reaching the
    // return means all nine views were found.
    missingId: {
      id = R.id.binarySensorButton;
      TitleDescriptionButton binarySensorButton = ViewBindings.findChildViewById(rootView, id);
      if (binarySensorButton == null) {
        break missingId;
      }

      id = R.id.binarySwitchButton;
      TitleDescriptionButton binarySwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (binarySwitchButton == null) {
        break missingId;
      }

      id = R.id.centralSceneButton;
      TitleDescriptionButton centralSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (centralSceneButton == null) {
        break missingId;
      }

      id = R.id.colorSwitchButton;
      TitleDescriptionButton colorSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (colorSwitchButton == null) {
        break missingId;
      }

      id = R.id.doorLockButton;
      TitleDescriptionButton doorLockButton = ViewBindings.findChildViewById(rootView, id);
      if (doorLockButton == null) {
        break missingId;
      }

      id = R.id.multilevelSensorButton;
      TitleDescriptionButton multilevelSensorButton = ViewBindings.findChildViewById(rootView, id);
      if (multilevelSensorButton == null) {
        break missingId;
      }

      id = R.id.multilevelSwitchButton;
      TitleDescriptionButton multilevelSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (multilevelSwitchButton == null) {
        break missingId;
      }

      id = R.id.notificationSensorButton;
      TitleDescriptionButton notificationSensorButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationSensorButton == null) {
        break missingId;
      }

      id = R.id.subDevicesButton;
      TitleDescriptionButton subDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (subDevicesButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentSelectStateTypeBinding((ConstraintLayout) rootView, binarySensorButton,
          binarySwitchButton, centralSceneButton, colorSwitchButton, doorLockButton,
          multilevelSensorButton, multilevelSwitchButton, notificationSensorButton,
          subDevicesButton);
    }
    // Turns the id into its full resource name, e.g. "com.fenletor.android.mezzo:id/doorLockButton",
    // so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Ids after the failing one are never looked up, so a layout missing several buttons reports
    // only the first in the order checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
