/*
 * Holds typed references to the nine child views of the fragment_change_password layout so callers
 * can use them without repeated id lookups. Both inflate overloads create the view tree and pass
 * its root to bind, and bind can also be called directly on a root that is already inflated. bind
 * finds each child by id in a fixed order and calls the private constructor only after every one
 * is found. A missing child ends bind with a NullPointerException naming that id, so a returned
 * instance has every public field set.
 */
package com.fenletor.mezzo.sphereUsers.databinding;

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
import com.fenletor.mezzo.sphereUsers.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the view it receives, so it
   * is the same object the caller inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final TextInputEditText etRepNewPassword;

  @NonNull
  public final MaterialProgressBar loadingProgress;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputLayout oldPassword;

  @NonNull
  public final TextInputLayout repNewPassword;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after all
   * nine lookups return non-null views, which keeps the NonNull promise on each field.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout content,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etOldPassword,
      @NonNull TextInputEditText etRepNewPassword, @NonNull MaterialProgressBar loadingProgress,
      @NonNull TextInputLayout newPassword, @NonNull TextInputLayout oldPassword,
      @NonNull TextInputLayout repNewPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.content = content;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etRepNewPassword = etRepNewPassword;
    this.loadingProgress = loadingProgress;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.repNewPassword = repNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root, so
    // the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing the parent still lets the inflater build matching
    // layout params, and attaching by hand below keeps the return value as the inflated root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and the return
    // inside is reached only when all nine views were found; only the first missing id is
    // reported.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_rep_new_password;
      TextInputEditText etRepNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepNewPassword == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      MaterialProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputLayout oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.rep_new_password;
      TextInputLayout repNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (repNewPassword == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnSave, content,
          etNewPassword, etOldPassword, etRepNewPassword, loadingProgress, newPassword, oldPassword,
          repNewPassword);
    }
    // id still holds the lookup that failed, and getResourceName gives it in package:id/name form;
    // for example, if et_old_password is absent the first three lookups pass, the fourth breaks
    // out, and the message ends with id/et_old_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
