/*
 * Caches the views of one multichannel_subdevice_item_layout row, its two images and four text
 * views, behind a single binding object so the row can be filled without repeated view searches.
 * inflate creates the row's view tree from the layout and delegates to bind, and bind can also be
 * called on an existing row view. Each required view is resolved in a fixed order, and the first
 * one absent aborts construction with an exception naming it.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class MultichannelSubdeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView idText;

  @NonNull
  public final MaterialTextView isHiddenText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView typeText;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private MultichannelSubdeviceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView idText, @NonNull MaterialTextView isHiddenText,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView typeText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.idText = idText;
    this.isHiddenText = isHiddenText;
    this.nameText = nameText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultichannelSubdeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultichannelSubdeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, because the addView below
    // does the attaching. That call requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.multichannel_subdevice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultichannelSubdeviceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still set to the view it was searching for.
    // Reaching the return means all six views were found.
    missingId: {
      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.id_text;
      MaterialTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.is_hidden_text;
      MaterialTextView isHiddenText = ViewBindings.findChildViewById(rootView, id);
      if (isHiddenText == null) {
        break missingId;
      }

      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.type_text;
      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, since the cast would otherwise throw
      // ClassCastException.
      return new MultichannelSubdeviceItemLayoutBinding((ConstraintLayout) rootView, arrowImage,
          iconImage, idText, isHiddenText, nameText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
