/*
 * Binds the button_title_description layout into an existing parent and exposes its arrow image,
 * description and title views. inflate adds the layout's views straight into the given parent and
 * then binds with that parent as the root, so the binding has no root of its own. bind checks the
 * three children in order and throws on the first one that is missing.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ButtonTitleDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  private ButtonTitleDescriptionBinding(@NonNull View rootView, @NonNull ImageView arrowImageView,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required because the inflated views go into it and it becomes the binding's
    // root; a null parent fails here with the name "parent" instead of deep inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the new views to parent, so calling this twice on
    // one parent adds a second set of children.
    inflater.inflate(R.layout.button_title_description, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonTitleDescriptionBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the error report below.
    int id;
    // The checks run in field order. If both description and title are missing, the message names
    // description, because the first break wins.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container holding the three children
      // can be bound.
      return new ButtonTitleDescriptionBinding(rootView, arrowImageView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
