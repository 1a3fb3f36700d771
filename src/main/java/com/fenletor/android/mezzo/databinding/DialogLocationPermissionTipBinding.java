/*
 * Wraps the dialog_location_permission_tip hierarchy with typed access to an icon and two text
 * views under a ConstraintLayout root. Both inflate overloads build the views without attaching
 * them through the inflater and delegate to bind. bind finds locationIcon, locationTip and
 * locationTitle in that order, then either returns the binding or throws a NullPointerException
 * naming the first one missing.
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

public final class DialogLocationPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MaterialTextView locationTip;

  @NonNull
  public final MaterialTextView locationTitle;

  private DialogLocationPermissionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationIcon, @NonNull MaterialTextView locationTip,
      @NonNull MaterialTextView locationTitle) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.locationTip = locationTip;
    this.locationTitle = locationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for a view with no parent; equal to inflate(inflater, null, false).
   */
  @NonNull
  public static DialogLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method returns the layout root rather than the parent only because false is passed here.
    // Attaching is done by addView below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These three ids match those of the background-permission tip layout, so both bindings
      // expose these fields under the same names.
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

      id = R.id.locationTitle;
      MaterialTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      return new DialogLocationPermissionTipBinding((ConstraintLayout) rootView, locationIcon,
          locationTip, locationTitle);
    }
    // id is the last one tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
