/*
 * Exposes the views that the common_create_action_button_section layout adds into a caller's
 * container: a text prompting for more options, an "and" button, a finish button and a bottom
 * separator. inflate places these views directly in the given parent and binds with that parent as
 * the root. bind resolves the four children in order and throws a NullPointerException naming the
 * first one that is missing. No listeners or state live here; callers wire the buttons through the
 * public fields.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class CommonCreateActionButtonSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView addMoreOptionsTextView;

  @NonNull
  public final MaterialButton andButton;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final View separatorBottom;

  private CommonCreateActionButtonSectionBinding(@NonNull View rootView,
      @NonNull MaterialTextView addMoreOptionsTextView, @NonNull MaterialButton andButton,
      @NonNull MaterialButton finishButton, @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.addMoreOptionsTextView = addMoreOptionsTextView;
    this.andButton = andButton;
    this.finishButton = finishButton;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCreateActionButtonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent cannot be null here, because the layout's views are added into it and it is kept
    // as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the views at once. The result is ignored, and parent is what
    // gets bound, so getRoot() returns the caller's own container.
    inflater.inflate(R.layout.common_create_action_button_section, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonCreateActionButtonSectionBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the error report below.
    int id;
    // Lookups run as addMoreOptionsTextView, andButton, finishButton, separatorBottom. For
    // example, if andButton and separatorBottom are both absent, the message names andButton.
    missingId: {
      id = R.id.addMoreOptionsTextView;
      MaterialTextView addMoreOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addMoreOptionsTextView == null) {
        break missingId;
      }

      id = R.id.andButton;
      MaterialButton andButton = ViewBindings.findChildViewById(rootView, id);
      if (andButton == null) {
        break missingId;
      }

      id = R.id.finishButton;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // separatorBottom is typed as plain View, so any view with this ID satisfies the check
      // whatever its class.
      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // rootView is used uncast, so the containing view may be of any ViewGroup type.
      return new CommonCreateActionButtonSectionBinding(rootView, addMoreOptionsTextView, andButton,
          finishButton, separatorBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
