/*
 * Binds the fragment_condition layout: a ConstraintLayout root split into a main section and a
 * bottom section, plus a CoordinatorLayout, a create-condition text view and a separator view.
 * inflate creates the tree, and bind resolves the five children by id. bind throws before
 * construction if any child is absent, so callers get either a complete object or an exception.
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

public final class FragmentConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSectionLayout;

  /**
   * Typed as CoordinatorLayout, so the layout must declare that class or a subclass under this id,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialTextView createConditionTextView;

  @NonNull
  public final ConstraintLayout mainSectionLayout;

  /**
   * Kept as a plain View, so any widget class under the separator id satisfies it.
   */
  @NonNull
  public final View separator;

  private FragmentConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSectionLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialTextView createConditionTextView,
      @NonNull ConstraintLayout mainSectionLayout, @NonNull View separator) {
    this.rootView = rootView;
    this.bottomSectionLayout = bottomSectionLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.createConditionTextView = createConditionTextView;
    this.mainSectionLayout = mainSectionLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated layout itself, because attaching is left to the addView call
    // below rather than to the inflater.
    View root = inflater.inflate(R.layout.fragment_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // bottomSectionLayout is checked first, so it is the id named when several ids are missing
      // at once.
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

      id = R.id.createConditionTextView;
      MaterialTextView createConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (createConditionTextView == null) {
        break missingId;
      }

      id = R.id.mainSectionLayout;
      ConstraintLayout mainSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSectionLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The two section layouts and the root share the ConstraintLayout type, but only rootView is
      // cast explicitly here; a non-ConstraintLayout root throws ClassCastException.
      return new FragmentConditionBinding((ConstraintLayout) rootView, bottomSectionLayout,
          coordinatorLayout, createConditionTextView, mainSectionLayout, separator);
    }
    // For example, a layout lacking the separator passes the first four lookups, so the message
    // reports the separator's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
