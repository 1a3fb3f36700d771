/*
 * Binds the eight child views of the fragment_change_pin_code layout to public final fields. Both
 * inflate overloads build the tree and hand its root to bind, which looks up each child by id in
 * turn and constructs the binding only once every one is present. Otherwise bind throws a
 * NullPointerException carrying the missing view's resource name, so no partly filled instance is
 * returned.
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
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.sphereUsers.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentChangePinCodeBinding implements ViewBinding {
  /**
   * Not public; callers get it through getRoot, and bind sets it by casting the root view it is
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputEditText etNewPin;

  @NonNull
  public final TextInputEditText etRepNewPin;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialProgressBar loadingProgress;

  @NonNull
  public final TextInputLayout newPin;

  @NonNull
  public final TextInputLayout repNewPin;

  /**
   * Called only from bind, after all eight lookups have returned non-null views.
   */
  private FragmentChangePinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout content,
      @NonNull TextInputEditText etNewPin, @NonNull TextInputEditText etRepNewPin,
      @NonNull MaterialTextView hintText, @NonNull MaterialProgressBar loadingProgress,
      @NonNull TextInputLayout newPin, @NonNull TextInputLayout repNewPin) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.content = content;
    this.etNewPin = etNewPin;
    this.etRepNewPin = etRepNewPin;
    this.hintText = hintText;
    this.loadingProgress = loadingProgress;
    this.newPin = newPin;
    this.repNewPin = repNewPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: adding the view through addView below keeps the
    // inflated root as the value handed to bind, because inflating with attachToRoot true would
    // return the parent.
    View root = inflater.inflate(R.layout.fragment_change_pin_code, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      // The result type comes from the variable, so a view with this id that is not a
      // MaterialButton makes this line throw ClassCastException instead of breaking out.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_new_pin;
      TextInputEditText etNewPin = ViewBindings.findChildViewById(rootView, id);
      if (etNewPin == null) {
        break missingId;
      }

      id = R.id.et_rep_new_pin;
      TextInputEditText etRepNewPin = ViewBindings.findChildViewById(rootView, id);
      if (etRepNewPin == null) {
        break missingId;
      }

      id = R.id.hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      MaterialProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.new_pin;
      TextInputLayout newPin = ViewBindings.findChildViewById(rootView, id);
      if (newPin == null) {
        break missingId;
      }

      id = R.id.rep_new_pin;
      TextInputLayout repNewPin = ViewBindings.findChildViewById(rootView, id);
      if (repNewPin == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout fails this cast with ClassCastException, even
      // when all eight children were found.
      return new FragmentChangePinCodeBinding((ConstraintLayout) rootView, btnSave, content,
          etNewPin, etRepNewPin, hintText, loadingProgress, newPin, repNewPin);
    }
    // Example: with hint_text missing, the four lookups before it pass, id is left as
    // R.id.hint_text, and the message names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
