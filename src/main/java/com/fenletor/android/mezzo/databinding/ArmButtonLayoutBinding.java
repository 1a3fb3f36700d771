/*
 * Binds the arm button layout, whose FrameLayout root holds arm and disarm text buttons, a lock
 * image and a translucent background image. bind resolves the four children by id in order and
 * throws with the resource name of the first missing id. The root frame is exposed both through
 * getRoot and as homeBottomButtonsFrame.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ArmButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView homeArmButton;

  /**
   * Same object as rootView: it is the layout's root, not a child.
   */
  @NonNull
  public final FrameLayout homeBottomButtonsFrame;

  @NonNull
  public final MaterialTextView homeDisarmButton;

  @NonNull
  public final ImageView lockButton;

  @NonNull
  public final ImageView translucentBackground;

  private ArmButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView homeArmButton, @NonNull FrameLayout homeBottomButtonsFrame,
      @NonNull MaterialTextView homeDisarmButton, @NonNull ImageView lockButton,
      @NonNull ImageView translucentBackground) {
    this.rootView = rootView;
    this.homeArmButton = homeArmButton;
    this.homeBottomButtonsFrame = homeBottomButtonsFrame;
    this.homeDisarmButton = homeDisarmButton;
    this.lockButton = lockButton;
    this.translucentBackground = translucentBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArmButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArmButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params fit it. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.arm_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArmButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still naming that view. For example, a missing
    // lock_button leaves id at R.id.lock_button after home_arm_button and home_disarm_button were
    // found.
    missingId: {
      id = R.id.home_arm_button;
      MaterialTextView homeArmButton = ViewBindings.findChildViewById(rootView, id);
      if (homeArmButton == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it needs no null check and leaves
      // id unchanged. A root that is not a FrameLayout throws ClassCastException here, before the
      // later lookups run.
      FrameLayout homeBottomButtonsFrame = (FrameLayout) rootView;

      id = R.id.home_disarm_button;
      MaterialTextView homeDisarmButton = ViewBindings.findChildViewById(rootView, id);
      if (homeDisarmButton == null) {
        break missingId;
      }

      id = R.id.lock_button;
      ImageView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.translucent_background;
      ImageView translucentBackground = ViewBindings.findChildViewById(rootView, id);
      if (translucentBackground == null) {
        break missingId;
      }

      return new ArmButtonLayoutBinding((FrameLayout) rootView, homeArmButton, homeBottomButtonsFrame,
          homeDisarmButton, lockButton, translucentBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
