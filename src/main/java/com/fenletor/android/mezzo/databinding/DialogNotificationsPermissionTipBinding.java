/*
 * Wraps the dialog_notifications_permission_tip hierarchy, holding an ImageView and two
 * MaterialTextViews under a ConstraintLayout root. Each inflate overload builds the views detached
 * and delegates to bind. bind looks up icon_location, text_rational and text_top in turn, then
 * either returns the binding or throws a NullPointerException naming the first id that is absent.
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

public final class DialogNotificationsPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids converted to camel case; for example, icon_location becomes
   * iconLocation.
   */
  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final MaterialTextView textRational;

  @NonNull
  public final MaterialTextView textTop;

  private DialogNotificationsPermissionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLocation, @NonNull MaterialTextView textRational,
      @NonNull MaterialTextView textTop) {
    this.rootView = rootView;
    this.iconLocation = iconLocation;
    this.textRational = textRational;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationsPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationsPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root is returned; attaching afterwards through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notifications_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationsPermissionTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in this order, so a missing text_rational stops the search before text_top is
      // tried.
      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.text_rational;
      MaterialTextView textRational = ViewBindings.findChildViewById(rootView, id);
      if (textRational == null) {
        break missingId;
      }

      id = R.id.text_top;
      MaterialTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogNotificationsPermissionTipBinding((ConstraintLayout) rootView, iconLocation,
          textRational, textTop);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
