/*
 * Wraps the TWR info screen's view hierarchy, rooted at a ConstraintLayout, as a set of typed,
 * non-null fields. These cover the toolbar with its GlobalStatusView, battery, signal and motion
 * readouts, status and txid text, and a diagnose area with buttons and a Lottie progress
 * animation. inflate creates the hierarchy and bind resolves every child by id, so callers reach
 * views through the fields instead of findViewById. If any child is absent, bind throws and no
 * binding object is built. A valid binding therefore always has all eighteen child fields set.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.status.GlobalStatusView;

/**
 * Each instance belongs to one inflated hierarchy; the fields hold views and are never reassigned
 * after construction.
 */
public final class ActivityTwrInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView batteryImage;

  @NonNull
  public final MaterialTextView batteryLevelText;

  @NonNull
  public final MaterialTextView batteryLevelTitleText;

  @NonNull
  public final LinearLayout deviceHealthLayout;

  @NonNull
  public final MaterialButton diagnoseCancelButton;

  @NonNull
  public final LinearLayout diagnoseLayout;

  @NonNull
  public final LottieAnimationView diagnoseProgressLottie;

  @NonNull
  public final MaterialButton diagnosticButton;

  @NonNull
  public final MaterialTextView diagnosticTimeText;

  @NonNull
  public final MaterialTextView motionEventTimestampText;

  @NonNull
  public final MaterialTextView motionEventTitleText;

  @NonNull
  public final ImageView motionImage;

  @NonNull
  public final MaterialTextView signalLevelText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A GlobalStatusView from this app's own status package, resolved like the standard widgets.
   */
  @NonNull
  public final GlobalStatusView toolbarStatusView;

  @NonNull
  public final MaterialTextView txidText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTwrInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ImageView batteryImage, @NonNull MaterialTextView batteryLevelText,
      @NonNull MaterialTextView batteryLevelTitleText, @NonNull LinearLayout deviceHealthLayout,
      @NonNull MaterialButton diagnoseCancelButton, @NonNull LinearLayout diagnoseLayout,
      @NonNull LottieAnimationView diagnoseProgressLottie, @NonNull MaterialButton diagnosticButton,
      @NonNull MaterialTextView diagnosticTimeText,
      @NonNull MaterialTextView motionEventTimestampText,
      @NonNull MaterialTextView motionEventTitleText, @NonNull ImageView motionImage,
      @NonNull MaterialTextView signalLevelText, @NonNull MaterialTextView statusText,
      @NonNull MaterialToolbar toolbar, @NonNull GlobalStatusView toolbarStatusView,
      @NonNull MaterialTextView txidText) {
    this.rootView = rootView;
    this.background = background;
    this.batteryImage = batteryImage;
    this.batteryLevelText = batteryLevelText;
    this.batteryLevelTitleText = batteryLevelTitleText;
    this.deviceHealthLayout = deviceHealthLayout;
    this.diagnoseCancelButton = diagnoseCancelButton;
    this.diagnoseLayout = diagnoseLayout;
    this.diagnoseProgressLottie = diagnoseProgressLottie;
    this.diagnosticButton = diagnosticButton;
    this.diagnosticTimeText = diagnosticTimeText;
    this.motionEventTimestampText = motionEventTimestampText;
    this.motionEventTitleText = motionEventTitleText;
    this.motionImage = motionImage;
    this.signalLevelText = signalLevelText;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.toolbarStatusView = toolbarStatusView;
    this.txidText = txidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent; the layout's root layout params are then resolved
    // with no parent to measure against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind needs to cast to
    // ConstraintLayout; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_twr_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwrInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block below is left early it names the
    // first view that could not be found.
    int id;
    // Lookups run one at a time in field order and stop at the first miss; a layout missing both
    // battery_image and txid_text reports only battery_image.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the descendants of rootView for the id, and the result is cast
      // to the declared type at assignment.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.battery_image;
      ImageView batteryImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryImage == null) {
        break missingId;
      }

      id = R.id.battery_level_text;
      MaterialTextView batteryLevelText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelText == null) {
        break missingId;
      }

      id = R.id.battery_level_title_text;
      MaterialTextView batteryLevelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelTitleText == null) {
        break missingId;
      }

      id = R.id.device_health_layout;
      LinearLayout deviceHealthLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceHealthLayout == null) {
        break missingId;
      }

      id = R.id.diagnose_cancel_button;
      MaterialButton diagnoseCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseCancelButton == null) {
        break missingId;
      }

      id = R.id.diagnose_layout;
      LinearLayout diagnoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseLayout == null) {
        break missingId;
      }

      id = R.id.diagnose_progress_lottie;
      LottieAnimationView diagnoseProgressLottie = ViewBindings.findChildViewById(rootView, id);
      if (diagnoseProgressLottie == null) {
        break missingId;
      }

      id = R.id.diagnostic_button;
      MaterialButton diagnosticButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticButton == null) {
        break missingId;
      }

      id = R.id.diagnostic_time_text;
      MaterialTextView diagnosticTimeText = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticTimeText == null) {
        break missingId;
      }

      id = R.id.motion_event_timestamp_text;
      MaterialTextView motionEventTimestampText = ViewBindings.findChildViewById(rootView, id);
      if (motionEventTimestampText == null) {
        break missingId;
      }

      id = R.id.motion_event_title_text;
      MaterialTextView motionEventTitleText = ViewBindings.findChildViewById(rootView, id);
      if (motionEventTitleText == null) {
        break missingId;
      }

      id = R.id.motion_image;
      ImageView motionImage = ViewBindings.findChildViewById(rootView, id);
      if (motionImage == null) {
        break missingId;
      }

      id = R.id.signal_level_text;
      MaterialTextView signalLevelText = ViewBindings.findChildViewById(rootView, id);
      if (signalLevelText == null) {
        break missingId;
      }

      id = R.id.status_text;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_status_view;
      // A view with this id that is not a GlobalStatusView fails with a ClassCastException at this
      // assignment, not through the missing-id path.
      GlobalStatusView toolbarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusView == null) {
        break missingId;
      }

      id = R.id.txid_text;
      MaterialTextView txidText = ViewBindings.findChildViewById(rootView, id);
      if (txidText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes bind was given the layout's root; binding some other
      // view type throws ClassCastException here.
      return new ActivityTwrInfoBinding((ConstraintLayout) rootView, background, batteryImage,
          batteryLevelText, batteryLevelTitleText, deviceHealthLayout, diagnoseCancelButton,
          diagnoseLayout, diagnoseProgressLottie, diagnosticButton, diagnosticTimeText,
          motionEventTimestampText, motionEventTitleText, motionImage, signalLevelText, statusText,
          toolbar, toolbarStatusView, txidText);
    }
    // Reached only by a break, so id names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so a missing required view surfaces like a null dereference,
    // with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
