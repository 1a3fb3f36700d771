/*
 * Maps the sign-in wizard layout onto typed fields: login and password inputs with their
 * TextInputLayout wrappers, an error text, sign-in, sign-up and forgot-password buttons,
 * privacy-policy texts, a progress bar and layout helpers such as a center Guideline. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up each
 * required child by id, in the order the fields are declared, and builds the binding only if every
 * one exists. Otherwise it throws, naming the first id it could not find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The ConstraintLayout root is both rootView and the public container field, so both point to the
 * same object.
 */
public final class ActivityWizardSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * A Guideline is a view in the hierarchy, so it is found and checked like any visible widget.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView errorTextView;

  @NonNull
  public final MaterialButton forgotPassword;

  /**
   * The editable text views are kept apart from their TextInputLayout wrappers; hints and errors
   * are set on the wrapper, while the text is read from the inner field.
   */
  @NonNull
  public final TextInputEditText login;

  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final LinearLayout mainFormLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialTextView privacyPolicyClickable;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final MaterialTextView privacyPolicyWarning;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final MaterialButton signUp;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null here.
   */
  private ActivityWizardSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull Guideline centerGuideline,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView errorTextView,
      @NonNull MaterialButton forgotPassword, @NonNull TextInputEditText login,
      @NonNull TextInputLayout loginLayout, @NonNull LinearLayout mainFormLayout,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialTextView privacyPolicyClickable, @NonNull LinearLayout privacyPolicyLayout,
      @NonNull MaterialTextView privacyPolicyWarning, @NonNull MaterialProgressBar progressBar,
      @NonNull MaterialButton signInBtn, @NonNull MaterialButton signUp) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.centerGuideline = centerGuideline;
    this.container = container;
    this.errorTextView = errorTextView;
    this.forgotPassword = forgotPassword;
    this.login = login;
    this.loginLayout = loginLayout;
    this.mainFormLayout = mainFormLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.privacyPolicyClickable = privacyPolicyClickable;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyWarning = privacyPolicyWarning;
    this.progressBar = progressBar;
    this.signInBtn = signInBtn;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result must be added to a view tree by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here is required because bind expects the layout's own root; when attachToParent is
    // true the view is added to a non-null parent afterwards.
    View root = inflater.inflate(R.layout.activity_wizard_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null jumps out of this labeled block with id still holding the
    // failing id, skipping construction.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // container is the root itself rather than a child, so it needs no lookup and can never be
      // missing; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.error_text_view;
      MaterialTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // The resource ids mix camelCase and snake_case names, and each must match the layout
      // exactly or the lookup returns null.
      id = R.id.forgotPassword;
      MaterialButton forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      TextInputEditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_layout;
      TextInputLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.main_form_layout;
      LinearLayout mainFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFormLayout == null) {
        break missingId;
      }

      // The password field is only located here; bind reads no text and sets no input type.
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_clickable;
      MaterialTextView privacyPolicyClickable = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyClickable == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_warning;
      MaterialTextView privacyPolicyWarning = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWarning == null) {
        break missingId;
      }

      // MaterialProgressBar comes from an external widget library and is checked for presence like
      // the others.
      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      MaterialButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_up;
      MaterialButton signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // The same root is cast again for rootView; after the earlier cast to container has
      // succeeded, this cast cannot fail.
      return new ActivityWizardSignInBinding((ConstraintLayout) rootView, appCompatImageView2,
          centerGuideline, container, errorTextView, forgotPassword, login, loginLayout,
          mainFormLayout, password, passwordLayout, privacyPolicyClickable, privacyPolicyLayout,
          privacyPolicyWarning, progressBar, signInBtn, signUp);
    }
    // Converts the numeric id into its full resource name, such as one ending in sign_up, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at the first missing view; views later in the lookup order are never checked in that
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
