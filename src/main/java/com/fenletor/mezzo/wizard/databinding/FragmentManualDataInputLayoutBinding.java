/*
 * Wraps one inflated manual-data-input layout and exposes its thirteen child views as typed final
 * fields, so callers need no repeated ID lookups or casts. Both inflate overloads end in bind.
 * bind resolves every child by ID under the root and calls the private constructor only after all
 * of them are found. A missing child aborts with a NullPointerException naming its ID, so a
 * half-filled instance is never returned. The object keeps no other state, and each call returns a
 * new binding object.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class FragmentManualDataInputLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached through getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat inputDataContainer;

  /**
   * Each edit text and each input layout is a separate lookup in bind, so removing either ID from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextInputEditText ipEditText;

  @NonNull
  public final TextInputLayout ipInputLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText portEditText;

  @NonNull
  public final TextInputLayout portInputLayout;

  @NonNull
  public final TextInputEditText serialEditText;

  @NonNull
  public final TextInputLayout serialInputLayout;

  @NonNull
  public final TextInputEditText ssidEditText;

  @NonNull
  public final TextInputLayout ssidInputLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null. The
   * fields are final and are never reassigned.
   */
  private FragmentManualDataInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat inputDataContainer, @NonNull TextInputEditText ipEditText,
      @NonNull TextInputLayout ipInputLayout, @NonNull MaterialButton nextButton,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText portEditText,
      @NonNull TextInputLayout portInputLayout, @NonNull TextInputEditText serialEditText,
      @NonNull TextInputLayout serialInputLayout, @NonNull TextInputEditText ssidEditText,
      @NonNull TextInputLayout ssidInputLayout, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.inputDataContainer = inputDataContainer;
    this.ipEditText = ipEditText;
    this.ipInputLayout = ipInputLayout;
    this.nextButton = nextButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.portEditText = portEditText;
    this.portInputLayout = portInputLayout;
    this.serialEditText = serialEditText;
    this.serialInputLayout = serialInputLayout;
    this.ssidEditText = ssidEditText;
    this.ssidInputLayout = ssidInputLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static FragmentManualDataInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because the root is then added
   * to it directly.
   */
  @NonNull
  public static FragmentManualDataInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because with true
    // LayoutInflater would return the parent instead of this layout's root. Here the parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_manual_data_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs. The root itself must be a ConstraintLayout,
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentManualDataInputLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // After a break, id still holds the last ID tried, which is the view that was not found.
    // Checks run in alphabetical order of ID name. For example, if both ip_edit_text (second
    // check) and next_button (fourth check) are absent, the message names only ip_edit_text.
    missingId: {
      id = R.id.input_data_container;
      LinearLayoutCompat inputDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputDataContainer == null) {
        break missingId;
      }

      id = R.id.ip_edit_text;
      TextInputEditText ipEditText = ViewBindings.findChildViewById(rootView, id);
      if (ipEditText == null) {
        break missingId;
      }

      id = R.id.ip_input_layout;
      TextInputLayout ipInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipInputLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.port_edit_text;
      TextInputEditText portEditText = ViewBindings.findChildViewById(rootView, id);
      if (portEditText == null) {
        break missingId;
      }

      id = R.id.port_input_layout;
      TextInputLayout portInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (portInputLayout == null) {
        break missingId;
      }

      id = R.id.serial_edit_text;
      TextInputEditText serialEditText = ViewBindings.findChildViewById(rootView, id);
      if (serialEditText == null) {
        break missingId;
      }

      id = R.id.serial_input_layout;
      TextInputLayout serialInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialInputLayout == null) {
        break missingId;
      }

      id = R.id.ssid_edit_text;
      TextInputEditText ssidEditText = ViewBindings.findChildViewById(rootView, id);
      if (ssidEditText == null) {
        break missingId;
      }

      id = R.id.ssid_input_layout;
      TextInputLayout ssidInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssidInputLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned a view.
      return new FragmentManualDataInputLayoutBinding((ConstraintLayout) rootView,
          inputDataContainer, ipEditText, ipInputLayout, nextButton, passwordEditText,
          passwordInputLayout, portEditText, portInputLayout, serialEditText, serialInputLayout,
          ssidEditText, ssidInputLayout, titleText);
    }
    // Converts the numeric ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
