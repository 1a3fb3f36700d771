/*
 * Binds the `home_screen_layout` tree to typed references. These are its `ConstraintLayout` root,
 * an arm/disarm button frame, a status bar view and six `HomeButtonView` tiles. The inflate
 * overloads create the tree, attach it to a parent only when asked, and pass it to `bind`. `bind`
 * finds the eight children one after another, in the order the constructor takes them, and either
 * builds the holder or throws. The exception names the first child in that order that is absent.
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
import com.fenletor.android.mezzo.feature.evets.statusBar.StatusBarView;
import com.fenletor.android.mezzo.feature.home.customView.HomeButtonView;
import com.fenletor.android.mezzo.mvp.view.view.arm.ArmButtonsFrame;

/**
 * All references are final and set once, so the holder reflects the tree it was bound to and is
 * never re-bound.
 */
public final class HomeScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArmButtonsFrame armDisarmFrame;

  @NonNull
  public final HomeButtonView camerasButton;

  @NonNull
  public final HomeButtonView devicesButton;

  @NonNull
  public final HomeButtonView energyButton;

  /**
   * Typed as `StatusBarView`. The cast happens inside `findChildViewById`, so a view of another
   * type under this id fails at bind time.
   */
  @NonNull
  public final StatusBarView eventBar;

  @NonNull
  public final HomeButtonView healthButton;

  @NonNull
  public final HomeButtonView scenesButton;

  @NonNull
  public final HomeButtonView securityButton;

  /**
   * Only `bind` calls this, and only once all eight lookups have succeeded, so no field is ever
   * null.
   */
  private HomeScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArmButtonsFrame armDisarmFrame, @NonNull HomeButtonView camerasButton,
      @NonNull HomeButtonView devicesButton, @NonNull HomeButtonView energyButton,
      @NonNull StatusBarView eventBar, @NonNull HomeButtonView healthButton,
      @NonNull HomeButtonView scenesButton, @NonNull HomeButtonView securityButton) {
    this.rootView = rootView;
    this.armDisarmFrame = armDisarmFrame;
    this.camerasButton = camerasButton;
    this.devicesButton = devicesButton;
    this.energyButton = energyButton;
    this.eventBar = eventBar;
    this.healthButton = healthButton;
    this.scenesButton = scenesButton;
    this.securityButton = securityButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` false so that `bind` gets the new root itself, not the parent.
    // `addView` then attaches it when requested, and a null `parent` at that point throws.
    View root = inflater.inflate(R.layout.home_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with `id` holding the missing view's id. If `energy_button` is
    // absent, for example, the arm frame and the cameras and devices buttons have been found, but
    // `event_bar` and the later ids are never searched.
    missingId: {
      id = R.id.arm_disarm_frame;
      // `findChildViewById` searches among the root's children for the id.
      ArmButtonsFrame armDisarmFrame = ViewBindings.findChildViewById(rootView, id);
      if (armDisarmFrame == null) {
        break missingId;
      }

      id = R.id.cameras_button;
      HomeButtonView camerasButton = ViewBindings.findChildViewById(rootView, id);
      if (camerasButton == null) {
        break missingId;
      }

      id = R.id.devices_button;
      HomeButtonView devicesButton = ViewBindings.findChildViewById(rootView, id);
      if (devicesButton == null) {
        break missingId;
      }

      id = R.id.energy_button;
      HomeButtonView energyButton = ViewBindings.findChildViewById(rootView, id);
      if (energyButton == null) {
        break missingId;
      }

      id = R.id.event_bar;
      // The status bar is checked in the middle of the sequence, between the energy and health
      // buttons, so the order of error reports follows the constructor's parameter order.
      StatusBarView eventBar = ViewBindings.findChildViewById(rootView, id);
      if (eventBar == null) {
        break missingId;
      }

      id = R.id.health_button;
      HomeButtonView healthButton = ViewBindings.findChildViewById(rootView, id);
      if (healthButton == null) {
        break missingId;
      }

      id = R.id.scenes_button;
      HomeButtonView scenesButton = ViewBindings.findChildViewById(rootView, id);
      if (scenesButton == null) {
        break missingId;
      }

      id = R.id.security_button;
      HomeButtonView securityButton = ViewBindings.findChildViewById(rootView, id);
      if (securityButton == null) {
        break missingId;
      }

      // Casting the root means a root that is not a `ConstraintLayout` throws
      // `ClassCastException`.
      return new HomeScreenLayoutBinding((ConstraintLayout) rootView, armDisarmFrame,
          camerasButton, devicesButton, energyButton, eventBar, healthButton, scenesButton,
          securityButton);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws `NullPointerException` instead of returning null, so callers never get a partly bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
