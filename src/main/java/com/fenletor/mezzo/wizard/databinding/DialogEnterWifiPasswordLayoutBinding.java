/*
 * Wraps the Wi-Fi password dialog layout: a ConstraintLayout root with cancel and done buttons, a
 * title text, a wifiNameText view and the password edit text with its TextInputLayout. inflate
 * builds the view tree and hands it to bind, which looks up the six children one by one and either
 * returns a binding holding them all or throws a NullPointerException naming the first id not
 * found. wifiNameText is a MaterialTextView, so this layout offers no editable field for it.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class DialogEnterWifiPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView wifiNameText;

  @NonNull
  public final TextInputEditText wifiPasswordEditText;

  @NonNull
  public final TextInputLayout wifiPasswordInputLayout;

  /**
   * Private; the only caller is bind, so each field is non-null once a binding exists.
   */
  private DialogEnterWifiPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView wifiNameText,
      @NonNull TextInputEditText wifiPasswordEditText,
      @NonNull TextInputLayout wifiPasswordInputLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.titleText = titleText;
    this.wifiNameText = wifiNameText;
    this.wifiPasswordEditText = wifiPasswordEditText;
    this.wifiPasswordInputLayout = wifiPasswordInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterWifiPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterWifiPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the dialog root; the parent, if
    // any, only informs layout parameters until addView below.
    View root = inflater.inflate(R.layout.dialog_enter_wifi_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterWifiPasswordLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error path after the labeled block can report it.
    int id;
    missingId: {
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

      // title_text is an id other layouts in this package also use; the lookup searches only under
      // rootView.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wifi_name_text;
      MaterialTextView wifiNameText = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameText == null) {
        break missingId;
      }

      id = R.id.wifi_password_edit_text;
      // A view with this id that is not a TextInputEditText causes a ClassCastException here, not
      // the missing-view error.
      TextInputEditText wifiPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEditText == null) {
        break missingId;
      }

      id = R.id.wifi_password_input_layout;
      TextInputLayout wifiPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordInputLayout == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means a root of another class fails with
      // ClassCastException.
      return new DialogEnterWifiPasswordLayoutBinding((ConstraintLayout) rootView, cancelButton,
          doneButton, titleText, wifiNameText, wifiPasswordEditText, wifiPasswordInputLayout);
    }
    // Example: if wifi_name_text is absent, the three earlier lookups succeed, id still holds
    // R.id.wifi_name_text, and the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
