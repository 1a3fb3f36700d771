/*
 * Binds the fragment_duration layout: a ConstraintLayout root and six child views, among them two
 * HeaderTextButton instances, a Guideline and a plain View. inflate builds the tree and hands its
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the children in a
 * fixed order and either returns a fully populated binding or throws, so no public field is ever
 * null.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.HeaderTextButton;

public final class FragmentDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * afterDurationButton and durationButton share the HeaderTextButton type; only their IDs tell
   * them apart.
   */
  @NonNull
  public final HeaderTextButton afterDurationButton;

  @NonNull
  public final MaterialTextView createActionTextView;

  @NonNull
  public final HeaderTextButton durationButton;

  /**
   * The Guideline is looked up like any other child, so removing it from the layout makes bind
   * throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Typed as plain View, so any view class carrying R.id.separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  /**
   * Reached only through bind, after all six lookups have returned non-null views.
   */
  private FragmentDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderTextButton afterDurationButton,
      @NonNull MaterialTextView createActionTextView,
      @NonNull HeaderTextButton durationButton, @NonNull Guideline guidelineBottom,
      @NonNull MaterialButton nextButton, @NonNull View separator) {
    this.rootView = rootView;
    this.afterDurationButton = afterDurationButton;
    this.createActionTextView = createActionTextView;
    this.durationButton = durationButton;
    this.guidelineBottom = guidelineBottom;
    this.nextButton = nextButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is done below so that
    // the returned view is the layout root and not the parent. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDurationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent ID. If afterDurationButton and
      // createActionTextView exist but durationButton does not, id ends as R.id.durationButton and
      // the exception message names that entry.
      id = R.id.afterDurationButton;
      HeaderTextButton afterDurationButton = ViewBindings.findChildViewById(rootView, id);
      if (afterDurationButton == null) {
        break missingId;
      }

      id = R.id.createActionTextView;
      MaterialTextView createActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (createActionTextView == null) {
        break missingId;
      }

      id = R.id.durationButton;
      HeaderTextButton durationButton = ViewBindings.findChildViewById(rootView, id);
      if (durationButton == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reaching this return means all six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentDurationBinding((ConstraintLayout) rootView, afterDurationButton,
          createActionTextView, durationButton, guidelineBottom, nextButton, separator);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
