/*
 * Holds typed references to the views of the enter_wifi_details_dialog layout: the ssid and
 * password edit fields, each with its input layout wrapper, and a title text. An instance is
 * created by bind, either directly on a view from that layout or through an inflate overload that
 * inflates it first. bind checks the five IDs in a fixed order and returns a holder only when all
 * five resolve, so callers can read any field without a null check.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class EnterWifiDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout passLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText ssid;

  @NonNull
  public final TextInputLayout ssidLayout;

  @NonNull
  public final MaterialTextView title;

  private EnterWifiDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout passLayout, @NonNull TextInputEditText password,
      @NonNull TextInputEditText ssid, @NonNull TextInputLayout ssidLayout,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.passLayout = passLayout;
    this.password = password;
    this.ssid = ssid;
    this.ssidLayout = ssidLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterWifiDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterWifiDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the binding's root stays this layout's ConstraintLayout.
    // It is added to the parent only through addView when attachToParent is true, and a non-null
    // parent is needed in that case.
    View root = inflater.inflate(R.layout.enter_wifi_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterWifiDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is pass_layout, password, ssid, ssid_layout, title. When several views are
    // missing, the exception reports whichever comes first in that order; with both password and
    // ssid absent, for example, it names password.
    missingId: {
      id = R.id.pass_layout;
      TextInputLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Each edit field and its wrapper layout are found independently by their own IDs, so both
      // IDs must exist under the root even when one view sits inside the other.
      id = R.id.ssid;
      TextInputEditText ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.ssid_layout;
      TextInputLayout ssidLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssidLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new EnterWifiDetailsDialogBinding((ConstraintLayout) rootView, passLayout, password,
          ssid, ssidLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
