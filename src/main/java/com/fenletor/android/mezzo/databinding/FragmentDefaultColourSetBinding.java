/*
 * Binds the fragment_default_colour_set layout, a DefaultColorSet view, a MaterialTextView and a
 * MaterialButton under a ConstraintLayout root. inflate builds the tree and hands it to bind,
 * which checks the three children in order and throws, naming the first one absent. Only a
 * complete set reaches the private constructor, so every field is non-null.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.DefaultColorSet;

public final class FragmentDefaultColourSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultColorSet defaultColorSet;

  @NonNull
  public final MaterialTextView defaultColourSetTextView;

  @NonNull
  public final MaterialButton nextButton;

  private FragmentDefaultColourSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultColorSet defaultColorSet,
      @NonNull MaterialTextView defaultColourSetTextView, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.defaultColorSet = defaultColorSet;
    this.defaultColourSetTextView = defaultColourSetTextView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultColourSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultColourSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation rather than by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_default_colour_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultColourSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById is generic, and its result is cast to DefaultColorSet on assignment, so
      // a view with this id but of another type throws ClassCastException instead of taking the
      // break.
      id = R.id.defaultColorSet;
      DefaultColorSet defaultColorSet = ViewBindings.findChildViewById(rootView, id);
      if (defaultColorSet == null) {
        break missingId;
      }

      id = R.id.defaultColourSetTextView;
      MaterialTextView defaultColourSetTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultColourSetTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentDefaultColourSetBinding((ConstraintLayout) rootView, defaultColorSet,
          defaultColourSetTextView, nextButton);
    }
    // id still holds the value set just before the failing lookup, so the message names that view,
    // for example nextButton when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
