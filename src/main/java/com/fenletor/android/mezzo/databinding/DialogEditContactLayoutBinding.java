/*
 * Holds the six views of a contact edit form: a name field and a phone field, each a
 * TextInputEditText with its TextInputLayout, plus cancel and save buttons. Either inflate
 * overload inflates the layout resource, optionally attaches it, and returns bind's result. bind
 * resolves the views in id order: cancel, name text, name layout, phone text, phone layout, save.
 * It constructs the binding only when all six are found, and otherwise throws naming the first
 * absent view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.android.mezzo.R;

public final class DialogEditContactLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The edit text and its TextInputLayout are looked up independently; bind does not check that
   * one is nested in the other.
   */
  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Six parameters, four of which share one of two types, so a swapped argument in the call below
   * would compile without error; the order must match.
   */
  private DialogEditContactLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneLayout, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the form root is returned detached and without parent-derived layout params,
    // so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind is given the form's root, which the constructor casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_edit_contact_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditContactLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // Only one missing view is ever reported: with both phone views absent, the break at the phone
    // text lookup names id/phone_edit_text and the phone layout lookup never runs.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // Reaching this lookup means the five earlier views exist, so a missing save_button alone
      // yields a message ending in id/save_button.
      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Built only after all six lookups passed, so none of the public fields can be null.
      return new DialogEditContactLayoutBinding((ConstraintLayout) rootView, cancelButton,
          nameEditText, nameLayout, phoneEditText, phoneLayout, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
