/*
 * Gives typed access to the user_list_item layout, a ConstraintLayout holding two image views and
 * three text views. inflate loads the layout and passes the root to bind. bind resolves the five
 * children by ID in order and throws a NullPointerException naming the first missing one. The
 * resulting binding holds direct references to those children for the caller to fill in.
 */
package com.fenletor.mezzo.sphereUsers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.mezzo.sphereUsers.R;

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView tvUserYou;

  private UserListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvUserName, @NonNull TextView tvUserRole,
      @NonNull TextView tvUserYou) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.tvUserYou = tvUserYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for layout params; the inflater does not attach the
    // root.
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    // Manual attachment keeps root as the inflated layout root, and addView requires parent to be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run iv_arrow, iv_user_avatar, tv_user_name, tv_user_role, tv_user_you. If
      // tv_user_name is missing, id is left at R.id.tv_user_name, and the two later lookups are
      // skipped.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tv_user_you;
      TextView tvUserYou = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYou == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new UserListItemBinding((ConstraintLayout) rootView, ivArrow, ivUserAvatar, tvUserName,
          tvUserRole, tvUserYou);
    }
    // id holds the ID whose lookup returned null, turned into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
