/*
 * Collects the three reset password step views and two text views of activity_reset_password,
 * under a ConstraintLayout root, into typed fields. inflate builds the tree without attaching it,
 * adds it to the parent only when asked, and passes it to bind. bind looks up five ids in a fixed
 * order inside a labeled block. The first null result breaks out and leads to an exception naming
 * that id, so a returned binding has every field non-null.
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

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.resetPassword.EnterResetCodeView;
import com.fenletor.android.mezzo.mvp.view.view.resetPassword.RestorePasswordView;
import com.fenletor.android.mezzo.mvp.view.view.resetPassword.SendCodeResetEmailView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emailChangedText;

  @NonNull
  public final EnterResetCodeView resendCodeView;

  @NonNull
  public final MaterialTextView resetProcessDesc;

  @NonNull
  public final RestorePasswordView restorePasswordView;

  @NonNull
  public final SendCodeResetEmailView sendCodeToEmailView;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emailChangedText, @NonNull EnterResetCodeView resendCodeView,
      @NonNull MaterialTextView resetProcessDesc,
      @NonNull RestorePasswordView restorePasswordView,
      @NonNull SendCodeResetEmailView sendCodeToEmailView) {
    this.rootView = rootView;
    this.emailChangedText = emailChangedText;
    this.resendCodeView = resendCodeView;
    this.resetProcessDesc = resetProcessDesc;
    this.restorePasswordView = restorePasswordView;
    this.sendCodeToEmailView = sendCodeToEmailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent provides layout params while
    // addView below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Updated before each lookup; on a break it still holds the id whose lookup failed, e.g.
    // R.id.reset_process_desc when the first two views exist but that one does not.
    int id;
    missingId: {
      id = R.id.email_changed_text;
      MaterialTextView emailChangedText = ViewBindings.findChildViewById(rootView, id);
      if (emailChangedText == null) {
        break missingId;
      }

      id = R.id.resendCodeView;
      EnterResetCodeView resendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeView == null) {
        break missingId;
      }

      id = R.id.reset_process_desc;
      MaterialTextView resetProcessDesc = ViewBindings.findChildViewById(rootView, id);
      if (resetProcessDesc == null) {
        break missingId;
      }

      id = R.id.restorePasswordView;
      RestorePasswordView restorePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (restorePasswordView == null) {
        break missingId;
      }

      id = R.id.sendCodeToEmailView;
      SendCodeResetEmailView sendCodeToEmailView = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeToEmailView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException instead
      // of the exception below.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, emailChangedText,
          resendCodeView, resetProcessDesc, restorePasswordView, sendCodeToEmailView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
