/*
 * Binds the fragment_choose_date layout, whose ConstraintLayout root holds a DoubleTimeElement, a
 * SingleTimeElement, a next button and a CoordinatorLayout. inflate builds the tree, and bind
 * resolves the four ids in order, constructing the binding only when every view is present. Both
 * time elements are looked up as the app's own view classes, so the layout must declare them with
 * those classes or subclasses.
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

import com.google.android.material.button.MaterialButton;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.time.DoubleTimeElement;
import com.fenletor.android.mezzo.scenes.ui.time.SingleTimeElement;

public final class FragmentChooseDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleTimeElement doubleDateElement;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final SingleTimeElement singleDateElement;

  @NonNull
  public final CoordinatorLayout snackBarLayout;

  private FragmentChooseDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleTimeElement doubleDateElement, @NonNull MaterialButton nextButton,
      @NonNull SingleTimeElement singleDateElement, @NonNull CoordinatorLayout snackBarLayout) {
    this.rootView = rootView;
    this.doubleDateElement = doubleDateElement;
    this.nextButton = nextButton;
    this.singleDateElement = singleDateElement;
    this.snackBarLayout = snackBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so addView is never called from this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_date, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, since it is @Nullable
      // and dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is doubleDateElement, nextButton, singleDateElement, snackBarLayout; for
    // example, with only singleDateElement absent, three lookups run and its id is reported.
    missingId: {
      id = R.id.doubleDateElement;
      DoubleTimeElement doubleDateElement = ViewBindings.findChildViewById(rootView, id);
      if (doubleDateElement == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.singleDateElement;
      SingleTimeElement singleDateElement = ViewBindings.findChildViewById(rootView, id);
      if (singleDateElement == null) {
        break missingId;
      }

      id = R.id.snackBarLayout;
      CoordinatorLayout snackBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only at runtime; a different root type throws
      // ClassCastException.
      return new FragmentChooseDateBinding((ConstraintLayout) rootView, doubleDateElement,
          nextButton, singleDateElement, snackBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
