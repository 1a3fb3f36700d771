/*
 * View binding for the wizard_item layout: a ConstraintLayout root with hub name, hub SSID and
 * user role text views plus two icons. inflate creates the tree without attaching it, adds it to
 * the parent only when asked, and hands the root to bind. bind resolves the five children in a
 * fixed order and builds the binding only if every lookup succeeds. Otherwise it throws
 * NullPointerException carrying the resource name of the first absent ID.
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

public final class WizardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView hubNameText;

  @NonNull
  public final MaterialTextView hubSsidText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final MaterialTextView userRoleText;

  private WizardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView hubNameText, @NonNull MaterialTextView hubSsidText,
      @NonNull ImageView icon, @NonNull ImageView rightIcon,
      @NonNull MaterialTextView userRoleText) {
    this.rootView = rootView;
    this.hubNameText = hubNameText;
    this.hubSsidText = hubSsidText;
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.userRoleText = userRoleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false even when a parent is given, so the returned View is
    // the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.wizard_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID is reported: with both icon and right_icon absent, the
    // block breaks at icon and the message names icon.
    missingId: {
      id = R.id.hub_name_text;
      MaterialTextView hubNameText = ViewBindings.findChildViewById(rootView, id);
      if (hubNameText == null) {
        break missingId;
      }

      id = R.id.hub_ssid_text;
      MaterialTextView hubSsidText = ViewBindings.findChildViewById(rootView, id);
      if (hubSsidText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.user_role_text;
      MaterialTextView userRoleText = ViewBindings.findChildViewById(rootView, id);
      if (userRoleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new WizardItemBinding((ConstraintLayout) rootView, hubNameText, hubSsidText, icon,
          rightIcon, userRoleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
