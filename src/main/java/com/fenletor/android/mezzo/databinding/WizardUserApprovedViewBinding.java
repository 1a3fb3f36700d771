/*
 * View binding for wizard_user_approved_view, whose ConstraintLayout root holds a time icon and a
 * request tip text. inflate never attaches during LayoutInflater.inflate; it adds the root to the
 * parent afterwards when asked and then calls bind. bind finds timeIc and then userRequestTip
 * under the root, and if either is absent it throws NullPointerException naming that ID.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class WizardUserApprovedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView timeIc;

  @NonNull
  public final MaterialTextView userRequestTip;

  private WizardUserApprovedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView timeIc, @NonNull MaterialTextView userRequestTip) {
    this.rootView = rootView;
    this.timeIc = timeIc;
    this.userRequestTip = userRequestTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardUserApprovedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardUserApprovedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attachment happens below.
    View root = inflater.inflate(R.layout.wizard_user_approved_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardUserApprovedViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the lookup
    // that failed. If both views are absent, timeIc is the one named.
    missingId: {
      id = R.id.timeIc;
      ImageView timeIc = ViewBindings.findChildViewById(rootView, id);
      if (timeIc == null) {
        break missingId;
      }

      id = R.id.userRequestTip;
      MaterialTextView userRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (userRequestTip == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new WizardUserApprovedViewBinding((ConstraintLayout) rootView, timeIc, userRequestTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
