/*
 * Wraps the manual Wi-Fi entry dialog layout, a ConstraintLayout root, exposing nine child views:
 * cancel and done buttons, a LinearLayoutCompat isWifiFiveGhzLayout, a SwitchCompat, a title, and
 * an edit text plus input layout each for SSID and password. Callers inflate it, optionally into a
 * parent, and receive a binding from bind, which checks the nine ids in a fixed order and throws
 * on the first one absent. Fields are final and set once in the private constructor, and it is
 * called only after every lookup succeeded, so a binding never holds a null child.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class DialogEnterWifiAndPasswordManuallyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final LinearLayoutCompat isWifiFiveGhzLayout;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TextInputEditText wifiPasswordEditText;

  @NonNull
  public final TextInputLayout wifiPasswordInputLayout;

  @NonNull
  public final TextInputEditText wifiSsidEditText;

  @NonNull
  public final TextInputLayout wifiSsidInputLayout;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private DialogEnterWifiAndPasswordManuallyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull LinearLayoutCompat isWifiFiveGhzLayout, @NonNull SwitchCompat switchView,
      @NonNull MaterialTextView titleText, @NonNull TextInputEditText wifiPasswordEditText,
      @NonNull TextInputLayout wifiPasswordInputLayout,
      @NonNull TextInputEditText wifiSsidEditText,
      @NonNull TextInputLayout wifiSsidInputLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.isWifiFiveGhzLayout = isWifiFiveGhzLayout;
    this.switchView = switchView;
    this.titleText = titleText;
    this.wifiPasswordEditText = wifiPasswordEditText;
    this.wifiPasswordInputLayout = wifiPasswordInputLayout;
    this.wifiSsidEditText = wifiSsidEditText;
    this.wifiSsidInputLayout = wifiSsidInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterWifiAndPasswordManuallyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload for use without a container; the root then gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterWifiAndPasswordManuallyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the call returns the dialog
    // root itself, which is added to the parent by hand afterward.
    View root = inflater.inflate(R.layout.dialog_enter_wifi_and_password_manually_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterWifiAndPasswordManuallyLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a break leaves the labeled block, it still holds
    // the id that failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both done_button and switch_view
      // were absent, the error would name done_button only.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.is_wifi_five_ghz_layout;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // but another class raises ClassCastException rather than the missing-id error.
      LinearLayoutCompat isWifiFiveGhzLayout = ViewBindings.findChildViewById(rootView, id);
      if (isWifiFiveGhzLayout == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wifi_password_edit_text;
      TextInputEditText wifiPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEditText == null) {
        break missingId;
      }

      id = R.id.wifi_password_input_layout;
      TextInputLayout wifiPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_edit_text;
      TextInputEditText wifiSsidEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidEditText == null) {
        break missingId;
      }

      id = R.id.wifi_ssid_input_layout;
      TextInputLayout wifiSsidInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other class fails here with
      // ClassCastException.
      return new DialogEnterWifiAndPasswordManuallyLayoutBinding((ConstraintLayout) rootView,
          cancelButton, doneButton, isWifiFiveGhzLayout, switchView, titleText,
          wifiPasswordEditText, wifiPasswordInputLayout, wifiSsidEditText, wifiSsidInputLayout);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
