/*
 * Wraps a timer list row: a ConstraintLayout root holding an arrow image, duration, title and type
 * texts, and two Guideline views. bind looks up all six children by id in declaration order and
 * builds the binding only when each is found, so callers can read every field without null checks.
 * Guidelines are bound like the other views, so a layout without them also fails to bind.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ItemTimerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final MaterialTextView durationTextView;

  /**
   * Guidelines are ConstraintLayout helpers that position sibling views and draw nothing. They are
   * exposed as fields the same way as the visible children.
   */
  @NonNull
  public final Guideline guidelineEndLeft;

  @NonNull
  public final Guideline guidelineEndRight;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialTextView typeTextView;

  private ItemTimerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull MaterialTextView durationTextView,
      @NonNull Guideline guidelineEndLeft, @NonNull Guideline guidelineEndRight,
      @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView typeTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.durationTextView = durationTextView;
    this.guidelineEndLeft = guidelineEndLeft;
    this.guidelineEndRight = guidelineEndRight;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent for layout params only. When attachToParent is true the parent must
   * be non-null, because the root is added to it afterwards.
   */
  @NonNull
  public static ItemTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      MaterialTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.guidelineEndLeft;
      // A Guideline is matched by id like any view. If the view with this id is not a Guideline,
      // the typed assignment throws ClassCastException.
      Guideline guidelineEndLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndLeft == null) {
        break missingId;
      }

      id = R.id.guidelineEndRight;
      Guideline guidelineEndRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndRight == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      MaterialTextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      return new ItemTimerListBinding((ConstraintLayout) rootView, arrowImageView, durationTextView,
          guidelineEndLeft, guidelineEndRight, titleTextView, typeTextView);
    }
    // Example: if arrowImageView, durationTextView and guidelineEndLeft resolve but
    // guidelineEndRight does not, the lookups for titleTextView and typeTextView never run, and
    // the message names guidelineEndRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
