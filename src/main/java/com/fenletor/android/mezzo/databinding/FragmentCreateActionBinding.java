/*
 * Builds typed references to the views of the create-action layout. The layout has header texts,
 * two option buttons, delay and duration elements, a separator, and a nested coordinator and
 * bottom section. inflate turns R.layout.fragment_create_action into a view tree and hands it to
 * bind. bind resolves ten children by ID and fails on the first one that is absent. Only then does
 * it build the binding through the private constructor, and getRoot exposes the ConstraintLayout
 * at the top.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.DelayDurationElement;
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton;

public final class FragmentCreateActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView additionalSettingsTextView;

  @NonNull
  public final ConstraintLayout bottomSectionLayout;

  /**
   * A CoordinatorLayout nested inside the root, found by ID. It is a separate view from rootView,
   * which is a ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialTextView createActionTextView;

  /**
   * delayElement and durationElement share the type DelayDurationElement. bind tells them apart
   * only by their IDs, so swapping the IDs in the layout would swap these fields without any
   * error.
   */
  @NonNull
  public final DelayDurationElement delayElement;

  @NonNull
  public final SceneOptionButton deviceOptionButton;

  @NonNull
  public final DelayDurationElement durationElement;

  /**
   * Typed as plain View, so any view class under the separator ID is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SceneOptionButton stateOptionButton;

  @NonNull
  public final MaterialTextView thenMakeMyTextView;

  /**
   * Private, so each instance comes from a bind pass in which all ten lookups returned a view.
   */
  private FragmentCreateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView additionalSettingsTextView,
      @NonNull ConstraintLayout bottomSectionLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialTextView createActionTextView, @NonNull DelayDurationElement delayElement,
      @NonNull SceneOptionButton deviceOptionButton,
      @NonNull DelayDurationElement durationElement, @NonNull View separator,
      @NonNull SceneOptionButton stateOptionButton,
      @NonNull MaterialTextView thenMakeMyTextView) {
    this.rootView = rootView;
    this.additionalSettingsTextView = additionalSettingsTextView;
    this.bottomSectionLayout = bottomSectionLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.createActionTextView = createActionTextView;
    this.delayElement = delayElement;
    this.deviceOptionButton = deviceOptionButton;
    this.durationElement = durationElement;
    this.separator = separator;
    this.stateOptionButton = stateOptionButton;
    this.thenMakeMyTextView = thenMakeMyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The manual addView below performs the attach and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateActionBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // A null result at any step breaks to the code after this block. Only a pass in which all ten
    // lookups succeed reaches the constructor call.
    missingId: {
      id = R.id.additionalSettingsTextView;
      // The lookup searches the descendants of rootView. Its result is cast to MaterialTextView at
      // this assignment, so a mismatched view type throws ClassCastException rather than returning
      // null.
      MaterialTextView additionalSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalSettingsTextView == null) {
        break missingId;
      }

      id = R.id.bottomSectionLayout;
      ConstraintLayout bottomSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.createActionTextView;
      MaterialTextView createActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (createActionTextView == null) {
        break missingId;
      }

      id = R.id.delayElement;
      DelayDurationElement delayElement = ViewBindings.findChildViewById(rootView, id);
      if (delayElement == null) {
        break missingId;
      }

      id = R.id.deviceOptionButton;
      // Same rule as the delay and duration elements: the two SceneOptionButton fields are
      // distinguished only by deviceOptionButton and stateOptionButton being different IDs.
      SceneOptionButton deviceOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceOptionButton == null) {
        break missingId;
      }

      id = R.id.durationElement;
      DelayDurationElement durationElement = ViewBindings.findChildViewById(rootView, id);
      if (durationElement == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.stateOptionButton;
      SceneOptionButton stateOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (stateOptionButton == null) {
        break missingId;
      }

      id = R.id.thenMakeMyTextView;
      MaterialTextView thenMakeMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (thenMakeMyTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentCreateActionBinding((ConstraintLayout) rootView,
          additionalSettingsTextView, bottomSectionLayout, coordinatorLayout, createActionTextView,
          delayElement, deviceOptionButton, durationElement, separator, stateOptionButton,
          thenMakeMyTextView);
    }
    // Example: with durationElement missing, the checks for the first six views pass, id is left
    // at R.id.durationElement, and the message ends with "<package>:id/durationElement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
