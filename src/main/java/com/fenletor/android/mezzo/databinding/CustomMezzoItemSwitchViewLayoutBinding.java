/*
 * Holds typed references to the custom_mezzo_item_switch_view_layout views: a ConstraintLayout
 * root with description and title texts, a divider, an icon image and a SwitchCompat. inflate
 * creates the tree detached, attaches it to a parent on request and passes the root to bind. bind
 * finds the five children in the order description, divider, icon, switch, title, stops at the
 * first absent one and throws naming it, so a built instance always has all five views.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class CustomMezzoItemSwitchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Reached only from bind, after all five lookups succeeded.
   */
  private CustomMezzoItemSwitchViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionText, @NonNull View divider,
      @NonNull AppCompatImageView iconImage, @NonNull SwitchCompat switchView,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.iconImage = iconImage;
    this.switchView = switchView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMezzoItemSwitchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMezzoItemSwitchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root even when parent is given;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.custom_mezzo_item_switch_view_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMezzoItemSwitchViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so this lookup accepts any widget class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // The found view is assigned as SwitchCompat, so a different widget under this ID fails the
      // cast with ClassCastException.
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CustomMezzoItemSwitchViewLayoutBinding((ConstraintLayout) rootView,
          descriptionText, divider, iconImage, switchView, titleText);
    }
    // id holds the first missing ID; for example, if only switch_view is absent, the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
