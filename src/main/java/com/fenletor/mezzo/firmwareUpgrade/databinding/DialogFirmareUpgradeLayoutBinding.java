/*
 * Wraps the firmware-upgrade dialog layout's view tree in an object that holds typed references to
 * its six child views, so callers use fields instead of repeated lookups. Callers either call
 * inflate, which creates the tree and then calls bind, or pass an existing root straight to bind.
 * Either way, bind looks up each child once and the private constructor stores them in final
 * fields. A layout without any one of the six ids fails at binding time with a
 * NullPointerException that names the missing id, not later when a field is used.
 */
package com.fenletor.mezzo.firmwareUpgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.firmwareUpgrade.R;

public final class DialogFirmareUpgradeLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnOk;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final LinearProgressIndicator progressView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogFirmareUpgradeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnOk, @NonNull MaterialTextView hintText,
      @NonNull MaterialTextView infoText, @NonNull LottieAnimationView progressAnimation,
      @NonNull LinearProgressIndicator progressView, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.hintText = hintText;
    this.infoText = infoText;
    this.progressAnimation = progressAnimation;
    this.progressView = progressView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirmareUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmareUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root itself rather than the parent, and the root is added below. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_firmare_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmareUpgradeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break id still holds the view that was not
    // found. Views are checked in this fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.btn_ok;
      MaterialTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.info_text;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.progress_animation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new DialogFirmareUpgradeLayoutBinding((ConstraintLayout) rootView, btnOk, hintText,
          infoText, progressAnimation, progressView, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
