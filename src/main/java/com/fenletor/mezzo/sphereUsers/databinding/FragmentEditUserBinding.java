/*
 * Gives typed access to the 23 child views of the fragment_edit_user layout: four buttons, seven
 * TextInputLayout views, six TextInputEditText fields, an auto-complete field, an image, a
 * progress bar, a text view and two container layouts. inflate builds the view tree and delegates
 * to bind. bind resolves each child by id in a fixed alphabetical order and calls the private
 * constructor only after all 23 are found. A missing child stops bind with a NullPointerException
 * naming its id, so a half-filled instance is never returned.
 */
package com.fenletor.mezzo.sphereUsers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.sphereUsers.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentEditUserBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind fills it by casting the root view it receives, so it
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final MaterialButton btnChangePinCode;

  @NonNull
  public final MaterialButton btnGetPin;

  @NonNull
  public final MaterialButton btnSave;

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
   * Unlike the other et fields, this one is a MaterialAutoCompleteTextView, so it cannot be passed
   * where a TextInputEditText is expected.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etRole;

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

  @NonNull
  public final TextInputLayout role;

  @NonNull
  public final MaterialTextView tvRole;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final LinearLayout vgCurrentUser;

  /**
   * Argument order follows the alphabetical order of the ids and must match the call at the end of
   * bind. Many arguments share a type (seven TextInputLayout, six TextInputEditText, four
   * MaterialButton), so swapping two of the same type would still compile but would bind fields to
   * the wrong views.
   */
  private FragmentEditUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangePassword, @NonNull MaterialButton btnChangePinCode,
      @NonNull MaterialButton btnGetPin, @NonNull MaterialButton btnSave,
      @NonNull TextInputLayout email, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMiddleName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPrefName, @NonNull MaterialAutoCompleteTextView etRole,
      @NonNull TextInputLayout firstName, @NonNull ImageView ivUserAvatar,
      @NonNull TextInputLayout lastName, @NonNull MaterialProgressBar loadingProgress,
      @NonNull TextInputLayout middleName, @NonNull TextInputLayout phone,
      @NonNull TextInputLayout prefName, @NonNull TextInputLayout role,
      @NonNull MaterialTextView tvRole, @NonNull ConstraintLayout userInfo,
      @NonNull LinearLayout vgCurrentUser) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnChangePinCode = btnChangePinCode;
    this.btnGetPin = btnGetPin;
    this.btnSave = btnSave;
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
    this.role = role;
    this.tvRole = tvRole;
    this.userInfo = userInfo;
    this.vgCurrentUser = vgCurrentUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are ignored, so the root has no
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot stays false
    // so the call returns the inflated root itself, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_user, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block straight to the throw after it, so
    // only the first missing id in this order is ever reported, even if several are absent.
    missingId: {
      id = R.id.btn_change_password;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_change_pin_code;
      MaterialButton btnChangePinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePinCode == null) {
        break missingId;
      }

      id = R.id.btn_get_pin;
      MaterialButton btnGetPin = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPin == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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
      // The declared type drives the unchecked cast inside findChildViewById, so a view with this
      // id of another class throws ClassCastException here rather than taking the break.
      MaterialAutoCompleteTextView etRole = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.role;
      TextInputLayout role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.tv_role;
      MaterialTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.vg_current_user;
      // Last of the 23 lookups; getting past this check means every view the constructor needs is
      // non-null.
      LinearLayout vgCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (vgCurrentUser == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all children were already found.
      return new FragmentEditUserBinding((ConstraintLayout) rootView, btnChangePassword,
          btnChangePinCode, btnGetPin, btnSave, email, etEmail, etFirstName, etLastName,
          etMiddleName, etPhone, etPrefName, etRole, firstName, ivUserAvatar, lastName,
          loadingProgress, middleName, phone, prefName, role, tvRole, userInfo, vgCurrentUser);
    }
    // id holds the lookup that failed; for example, if phone were missing, lookups one to
    // seventeen pass, the eighteenth breaks out with id = R.id.phone, and the message ends with
    // id/phone in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
