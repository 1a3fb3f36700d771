/*
 * Wraps the fragment_select_time layout, holding three SingleTimeElement views, one
 * DoubleTimeElement and a next button. inflate inflates the layout without attaching, passes its
 * root to bind, and adds the root to the parent only when asked. bind can also be called on a root
 * inflated elsewhere. It checks the five ids in field order and returns a binding only if all are
 * present; otherwise it throws for the first one missing.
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
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.time.DoubleTimeElement;
import com.fenletor.android.mezzo.scenes.ui.time.SingleTimeElement;

public final class FragmentSelectTimeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleTimeElement afterTimeElement;

  @NonNull
  public final SingleTimeElement atThisTimeElement;

  @NonNull
  public final SingleTimeElement beforeTimeElement;

  @NonNull
  public final DoubleTimeElement betweenTimesElement;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragmentSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleTimeElement afterTimeElement, @NonNull SingleTimeElement atThisTimeElement,
      @NonNull SingleTimeElement beforeTimeElement, @NonNull DoubleTimeElement betweenTimesElement,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.afterTimeElement = afterTimeElement;
    this.atThisTimeElement = atThisTimeElement;
    this.beforeTimeElement = beforeTimeElement;
    this.betweenTimesElement = betweenTimesElement;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTimeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.afterTimeElement;
      SingleTimeElement afterTimeElement = ViewBindings.findChildViewById(rootView, id);
      if (afterTimeElement == null) {
        break missingId;
      }

      id = R.id.atThisTimeElement;
      SingleTimeElement atThisTimeElement = ViewBindings.findChildViewById(rootView, id);
      if (atThisTimeElement == null) {
        break missingId;
      }

      id = R.id.beforeTimeElement;
      SingleTimeElement beforeTimeElement = ViewBindings.findChildViewById(rootView, id);
      if (beforeTimeElement == null) {
        break missingId;
      }

      id = R.id.betweenTimesElement;
      // The lookup result is assigned to DoubleTimeElement without a type check, so a view of
      // another class under this id fails here with ClassCastException.
      DoubleTimeElement betweenTimesElement = ViewBindings.findChildViewById(rootView, id);
      if (betweenTimesElement == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views, and it requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSelectTimeBinding((ConstraintLayout) rootView, afterTimeElement,
          atThisTimeElement, beforeTimeElement, betweenTimesElement, nextButton);
    }
    // For example, a missing next button reports "com.fenletor.android.mezzo:id/nextButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
