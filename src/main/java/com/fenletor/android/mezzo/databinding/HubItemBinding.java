/*
 * Binds the `hub_item` tree to typed references for its `ConstraintLayout` root and eight child
 * views. Among the children are several `MaterialTextView` texts and buttons, an edit image, an
 * icon and a `MaterialProgressBar`. The inflate overloads inflate the tree detached, add it to a
 * parent when asked, and pass it to `bind`. `bind` looks up each child in a fixed order and throws
 * on the first one that is missing.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class HubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView activateBtn;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final MaterialTextView hubNameText;

  @NonNull
  public final MaterialTextView hubSsidText;

  @NonNull
  public final ImageView icon;

  /**
   * The progress view's type is the `MaterialProgressBar` class from the imported progress bar
   * library. The lookup casts to it, so another view class under this id fails when binding.
   */
  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final MaterialTextView switchBtn;

  @NonNull
  public final MaterialTextView userRoleText;

  /**
   * Only `bind` calls this, and only after every lookup has returned a view.
   */
  private HubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView activateBtn, @NonNull AppCompatImageView editImage,
      @NonNull MaterialTextView hubNameText, @NonNull MaterialTextView hubSsidText,
      @NonNull ImageView icon, @NonNull MaterialProgressBar progress,
      @NonNull MaterialTextView switchBtn, @NonNull MaterialTextView userRoleText) {
    this.rootView = rootView;
    this.activateBtn = activateBtn;
    this.editImage = editImage;
    this.hubNameText = hubNameText;
    this.hubSsidText = hubSsidText;
    this.icon = icon;
    this.progress = progress;
    this.switchBtn = switchBtn;
    this.userRoleText = userRoleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with `attachToRoot` false and attached by hand afterward. `parent` must be non-null
    // whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.hub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with `id` set to the missing view's id. The checks run from
    // `activate_btn` to `user_role_text`, so if both `icon` and `progress` were missing, `icon`
    // would be reported.
    missingId: {
      id = R.id.activate_btn;
      // `findChildViewById` searches among the root's children, so views outside this tree are
      // never returned.
      MaterialTextView activateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateBtn == null) {
        break missingId;
      }

      id = R.id.edit_image;
      AppCompatImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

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

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      MaterialTextView switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.user_role_text;
      MaterialTextView userRoleText = ViewBindings.findChildViewById(rootView, id);
      if (userRoleText == null) {
        break missingId;
      }

      // The root is cast to `ConstraintLayout`, so any other root type throws
      // `ClassCastException`.
      return new HubItemBinding((ConstraintLayout) rootView, activateBtn, editImage, hubNameText,
          hubSsidText, icon, progress, switchBtn, userRoleText);
    }
    // Reports the missing view by resource name, taken from the same `Resources` as the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
