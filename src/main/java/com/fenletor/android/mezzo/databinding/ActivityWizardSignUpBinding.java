/*
 * Wraps the sign-up form layout in an object whose final fields point straight at its views, so
 * callers reach the email, name, phone and password inputs, their layouts, the error text and the
 * submit button without looking each one up. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up every required child by id and calls the private constructor
 * only once all sixteen are found. If any child is missing, bind throws instead of returning a
 * partly filled object, so once an instance exists every public field is non-null.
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
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

/**
 * Instances come only from bind, because the constructor is private, and each field is set exactly
 * once there.
 */
public final class ActivityWizardSignUpBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the view it
   * is given to ConstraintLayout, so a root of another type cannot be stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText email;

  /**
   * Each *Layout field is a separate view found by its own id. It is not derived from the edit
   * field declared beside it, so renaming either id in the layout breaks only that one lookup.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialTextView errorTextView;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText passwordConfirmation;

  @NonNull
  public final TextInputLayout passwordConfirmationLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText preferredName;

  @NonNull
  public final TextInputLayout preferredNameLayout;

  @NonNull
  public final MaterialButton submitBtn;

  /**
   * Only bind calls this, after checking that every argument is non-null. Many parameters share a
   * type, so a swapped argument still compiles. The order must match both the field list and the
   * call in bind.
   */
  private ActivityWizardSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull MaterialTextView errorTextView, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText lastName,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText password,
      @NonNull TextInputEditText passwordConfirmation,
      @NonNull TextInputLayout passwordConfirmationLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull TextInputEditText preferredName,
      @NonNull TextInputLayout preferredNameLayout, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.errorTextView = errorTextView;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.password = password;
    this.passwordConfirmation = passwordConfirmation;
    this.passwordConfirmationLayout = passwordConfirmationLayout;
    this.passwordLayout = passwordLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.preferredName = preferredName;
    this.preferredNameLayout = preferredNameLayout;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the same view object that was passed to bind, ready to be set as content or added to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityWizardSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. Inflating
    // with attach set to true would return the parent rather than this layout's root, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_wizard_sign_up, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout. The lookups search only the descendants of
   * rootView.
   */
  @NonNull
  public static ActivityWizardSignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the id it tried. For example, if email and email_layout are found but error_text_view
    // is not, id is R.id.error_text_view when control reaches the throw.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      MaterialTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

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

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.preferred_name;
      TextInputEditText preferredName = ViewBindings.findChildViewById(rootView, id);
      if (preferredName == null) {
        break missingId;
      }

      id = R.id.preferred_name_layout;
      TextInputLayout preferredNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferredNameLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so only one missing view is
      // reported even when several are absent.
      id = R.id.submit_btn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException here rather than earlier.
      return new ActivityWizardSignUpBinding((ConstraintLayout) rootView, email, emailLayout,
          errorTextView, firstName, firstNameLayout, lastName, lastNameLayout, password,
          passwordConfirmation, passwordConfirmationLayout, passwordLayout, phoneNumber,
          phoneNumberLayout, preferredName, preferredNameLayout, submitBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
