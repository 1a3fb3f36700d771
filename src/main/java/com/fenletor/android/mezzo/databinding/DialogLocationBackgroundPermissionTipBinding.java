/*
 * Wraps the dialog_location_background_permission_tip hierarchy, giving typed access to its icon
 * and four text views under a ConstraintLayout root. Each inflate overload builds the views
 * detached and calls bind. bind checks the five ids in order, then either builds the binding or
 * throws for the first absent one. The view set is DialogLocationPermissionTipBinding's plus
 * locationTip3 and topTip, with the same ids for the three shared views.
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

public final class DialogLocationBackgroundPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MaterialTextView locationTip;

  /**
   * Bound from id location_tip_3, the only snake-case id in this layout. The field name is derived
   * from the id, so renaming the id renames this field.
   */
  @NonNull
  public final MaterialTextView locationTip3;

  @NonNull
  public final MaterialTextView locationTitle;

  @NonNull
  public final MaterialTextView topTip;

  private DialogLocationBackgroundPermissionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationIcon, @NonNull MaterialTextView locationTip,
      @NonNull MaterialTextView locationTip3, @NonNull MaterialTextView locationTitle,
      @NonNull MaterialTextView topTip) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.locationTip = locationTip;
    this.locationTip3 = locationTip3;
    this.locationTitle = locationTitle;
    this.topTip = topTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBackgroundPermissionTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBackgroundPermissionTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; adding it afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_location_background_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBackgroundPermissionTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both locationTip and topTip are
      // missing, the message names locationTip, since it is checked first.
      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationTip;
      MaterialTextView locationTip = ViewBindings.findChildViewById(rootView, id);
      if (locationTip == null) {
        break missingId;
      }

      id = R.id.location_tip_3;
      MaterialTextView locationTip3 = ViewBindings.findChildViewById(rootView, id);
      if (locationTip3 == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      MaterialTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.topTip;
      MaterialTextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout for this cast.
      return new DialogLocationBackgroundPermissionTipBinding((ConstraintLayout) rootView,
          locationIcon, locationTip, locationTip3, locationTitle, topTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
