/*
 * Wraps the inflated restore-password layout and holds typed references to its two password
 * fields, the input layouts around them, the action button and the description text. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated view
 * to bind, and both paths end in bind. bind looks up every required child by id and throws on the
 * first id it cannot find. Because the fields are final and only the private constructor sets
 * them, a binding either has all six children or is never created.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class RestorePasswordViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText passwordConfirmation;

  @NonNull
  public final TextInputLayout passwordConfirmationLayout;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final MaterialButton restorePasswordBtn;

  @NonNull
  public final MaterialTextView restorePasswordDesc;

  private RestorePasswordViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText newPassword, @NonNull TextInputEditText passwordConfirmation,
      @NonNull TextInputLayout passwordConfirmationLayout,
      @NonNull TextInputLayout passwordInputLayout, @NonNull MaterialButton restorePasswordBtn,
      @NonNull MaterialTextView restorePasswordDesc) {
    this.rootView = rootView;
    this.newPassword = newPassword;
    this.passwordConfirmation = passwordConfirmation;
    this.passwordConfirmationLayout = passwordConfirmationLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.restorePasswordBtn = restorePasswordBtn;
    this.restorePasswordDesc = restorePasswordDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestorePasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no parent to build layout params from
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestorePasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params here;
    // attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.restore_password_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestorePasswordViewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming exactly the child that
    // was missing, and later children are not looked up.
    missingId: {
      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // If new_password is found but password_confirmation is not, the block breaks here with id =
      // R.id.password_confirmation, and the exception below names that view.
      id = R.id.password_confirmation;
      TextInputEditText passwordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmation == null) {
        break missingId;
      }

      id = R.id.password_confirmation_layout;
      TextInputLayout passwordConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.restore_password_btn;
      MaterialButton restorePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (restorePasswordBtn == null) {
        break missingId;
      }

      id = R.id.restore_password_desc;
      MaterialTextView restorePasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (restorePasswordDesc == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new RestorePasswordViewBinding((LinearLayout) rootView, newPassword,
          passwordConfirmation, passwordConfirmationLayout, passwordInputLayout, restorePasswordBtn,
          restorePasswordDesc);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
