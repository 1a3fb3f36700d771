/*
 * Holds the two Material buttons of a custom button row, whose root is a LinearLayoutCompat.
 * inflate creates the row from its layout resource and passes it to bind, adding it to a parent
 * only if asked. bind resolves the OK button first and then the second button. It throws with the
 * first missing id instead of returning a partial binding.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenletor.android.mezzo.R;

public final class DialogAccountBlockedCustomButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialButton sentEmailButton;

  private DialogAccountBlockedCustomButtonsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton okButton, @NonNull MaterialButton sentEmailButton) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.sentEmailButton = sentEmailButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBlockedCustomButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBlockedCustomButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; it is attached separately below, so the value
    // passed to bind stays the row's own root.
    View root = inflater.inflate(R.layout.dialog_account_blocked_custom_buttons_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBlockedCustomButtonsLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // If the OK button is missing, the second lookup never runs and the message names id/ok_button
    // even if both are absent.
    missingId: {
      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.sent_email_button;
      MaterialButton sentEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sentEmailButton == null) {
        break missingId;
      }

      // The root cast needs a LinearLayoutCompat; a plain LinearLayout root would fail here.
      return new DialogAccountBlockedCustomButtonsLayoutBinding((LinearLayoutCompat) rootView,
          okButton, sentEmailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
