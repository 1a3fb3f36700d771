/*
 * Exposes the bottom section that the condition_bottom_section layout adds into a caller's
 * container: a prompt text, "and", "or" and "then" buttons, and a separator. inflate adds these
 * views straight to the given parent and binds with the parent as root. bind finds the five
 * children in a fixed order and throws a NullPointerException naming the first one missing. The
 * buttons are only exposed here; their click behaviour is set elsewhere.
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

public final class ConditionBottomSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView addMoreOptionsTextView;

  @NonNull
  public final MaterialButton andButton;

  @NonNull
  public final MaterialButton orButton;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final MaterialButton thenButton;

  private ConditionBottomSectionBinding(@NonNull View rootView,
      @NonNull MaterialTextView addMoreOptionsTextView, @NonNull MaterialButton andButton,
      @NonNull MaterialButton orButton, @NonNull View separatorBottom,
      @NonNull MaterialButton thenButton) {
    this.rootView = rootView;
    this.addMoreOptionsTextView = addMoreOptionsTextView;
    this.andButton = andButton;
    this.orButton = orButton;
    this.separatorBottom = separatorBottom;
    this.thenButton = thenButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionBottomSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected because this layout cannot stand alone: its views need a container to be
    // added into, and that container becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.condition_bottom_section, parent);
    // Each call adds another copy of the views into parent. bind then searches parent, so with
    // duplicates present the lookups return whatever findChildViewById meets first.
    return bind(parent);
  }

  @NonNull
  public static ConditionBottomSectionBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the error report below.
    int id;
    // Order is addMoreOptionsTextView, andButton, orButton, separatorBottom, thenButton. If
    // orButton is missing, the first two lookups succeed and the third breaks out with id set to
    // orButton.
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

      id = R.id.orButton;
      MaterialButton orButton = ViewBindings.findChildViewById(rootView, id);
      if (orButton == null) {
        break missingId;
      }

      // separatorBottom is a plain View, so this check passes for a view of any class that carries
      // the ID.
      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.thenButton;
      MaterialButton thenButton = ViewBindings.findChildViewById(rootView, id);
      if (thenButton == null) {
        break missingId;
      }

      // The root is stored without a cast, unlike the bindings that own their root, so any
      // container type is accepted.
      return new ConditionBottomSectionBinding(rootView, addMoreOptionsTextView, andButton,
          orButton, separatorBottom, thenButton);
    }
    // id holds the failed ID when control arrives here; getResourceName turns it into a
    // "package:id/name" string so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
