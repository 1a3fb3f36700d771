/*
 * Gives typed access to the views of the fragment_request_delails layout so callers never look
 * them up by ID themselves. Both inflate overloads load the layout and hand its root to bind. bind
 * can also be called directly on a view inflated elsewhere. bind resolves nineteen child views by
 * ID in a fixed order and passes them, with the root, to the private constructor. If any required
 * child is absent, bind throws a NullPointerException naming the first missing ID, so a caller
 * gets either a fully populated binding or an exception.
 */
package com.fenletor.mezzo.sphereUsers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.mezzo.sphereUsers.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentRequestDelailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  /**
   * email, firstName, lastName, middleName, phone, prefName and role are TextInputLayout fields
   * with their own IDs, separate from the et-prefixed input fields that bind resolves under IDs
   * such as et_email.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMiddleName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPrefName;

  /**
   * Unlike the other et-prefixed fields, this one is an AutoCompleteTextView, so
   * TextInputEditText-specific calls are not available on it.
   */
  @NonNull
  public final AutoCompleteTextView etRole;

  @NonNull
  public final TextInputLayout firstName;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextInputLayout lastName;

  @NonNull
  public final MaterialProgressBar loadingProgress;

  @NonNull
  public final TextInputLayout middleName;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final TextInputLayout prefName;

  /**
   * A ConstraintLayout nested below the root and distinct from rootView; bind finds it by
   * R.id.request_info like any other child.
   */
  @NonNull
  public final ConstraintLayout requestInfo;

  @NonNull
  public final TextInputLayout role;

  /**
   * Private, so instances come from bind, which has checked every argument for null before calling
   * it.
   */
  private FragmentRequestDelailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnReject,
      @NonNull TextInputLayout email, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMiddleName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPrefName, @NonNull AutoCompleteTextView etRole,
      @NonNull TextInputLayout firstName, @NonNull ImageView ivUserAvatar,
      @NonNull TextInputLayout lastName, @NonNull MaterialProgressBar loadingProgress,
      @NonNull TextInputLayout middleName, @NonNull TextInputLayout phone,
      @NonNull TextInputLayout prefName, @NonNull ConstraintLayout requestInfo,
      @NonNull TextInputLayout role) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.email = email;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etPhone = etPhone;
    this.etPrefName = etPrefName;
    this.etRole = etRole;
    this.firstName = firstName;
    this.ivUserAvatar = ivUserAvatar;
    this.lastName = lastName;
    this.loadingProgress = loadingProgress;
    this.middleName = middleName;
    this.phone = phone;
    this.prefName = prefName;
    this.requestInfo = requestInfo;
    this.role = role;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDelailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDelailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false so that the call returns the layout root
    // itself; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_request_delails, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root; when
    // attachToParent is true, parent must be non-null, otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDelailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found. For example, if btn_approve is present but btn_reject is not, the block exits with
      // id equal to R.id.btn_reject, and none of the seventeen later lookups run.
      id = R.id.btn_approve;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches; each null check depends on that.
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_middle_name;
      TextInputEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pref_name;
      TextInputEditText etPrefName = ViewBindings.findChildViewById(rootView, id);
      if (etPrefName == null) {
        break missingId;
      }

      id = R.id.et_role;
      AutoCompleteTextView etRole = ViewBindings.findChildViewById(rootView, id);
      if (etRole == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      MaterialProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.middle_name;
      TextInputLayout middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pref_name;
      TextInputLayout prefName = ViewBindings.findChildViewById(rootView, id);
      if (prefName == null) {
        break missingId;
      }

      id = R.id.request_info;
      ConstraintLayout requestInfo = ViewBindings.findChildViewById(rootView, id);
      if (requestInfo == null) {
        break missingId;
      }

      id = R.id.role;
      TextInputLayout role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, so bind must receive the layout's own top view.
      return new FragmentRequestDelailsBinding((ConstraintLayout) rootView, btnApprove, btnReject,
          email, etEmail, etFirstName, etLastName, etMiddleName, etPhone, etPrefName, etRole,
          firstName, ivUserAvatar, lastName, loadingProgress, middleName, phone, prefName,
          requestInfo, role);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the message identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
