/*
 * Binds the colours layout, a ConstraintLayout with five ImageViews, two Guidelines and a
 * MaterialTextView, to typed fields. Both inflate overloads end in bind. bind looks up the eight
 * children one by one in alphabetical field order and builds the binding only when all are found;
 * otherwise it throws, naming the id that failed.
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

public final class FragmentMezzoColoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blueCircleImageView;

  @NonNull
  public final ImageView greenCircleImageView;

  /**
   * Guidelines are ConstraintLayout helper views that draw nothing, yet they are bound like any
   * other child and so must exist with this id.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView lightBlueCircleImageView;

  @NonNull
  public final ImageView mezzoImageView;

  @NonNull
  public final ImageView offCircleImageView;

  @NonNull
  public final MaterialTextView offTextView;

  /**
   * Private; only bind calls it, after all eight lookups have returned non-null.
   */
  private FragmentMezzoColoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blueCircleImageView, @NonNull ImageView greenCircleImageView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView lightBlueCircleImageView, @NonNull ImageView mezzoImageView,
      @NonNull ImageView offCircleImageView, @NonNull MaterialTextView offTextView) {
    this.rootView = rootView;
    this.blueCircleImageView = blueCircleImageView;
    this.greenCircleImageView = greenCircleImageView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.lightBlueCircleImageView = lightBlueCircleImageView;
    this.mezzoImageView = mezzoImageView;
    this.offCircleImageView = offCircleImageView;
    this.offTextView = offTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMezzoColoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMezzoColoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout root itself, which bind
    // casts; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mezzo_colours, parent, false);
    // Adding the view after inflation, not through the inflater, keeps the returned root the
    // ConstraintLayout even when it is attached, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMezzoColoursBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view just missed; if
    // guideline_top is absent, blue, green and guideline_bottom pass and the break leaves id at
    // guideline_top.
    missingId: {
      id = R.id.blue_circle_image_view;
      ImageView blueCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (blueCircleImageView == null) {
        break missingId;
      }

      id = R.id.green_circle_image_view;
      ImageView greenCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (greenCircleImageView == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.light_blue_circle_image_view;
      ImageView lightBlueCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (lightBlueCircleImageView == null) {
        break missingId;
      }

      id = R.id.mezzo_image_view;
      ImageView mezzoImageView = ViewBindings.findChildViewById(rootView, id);
      if (mezzoImageView == null) {
        break missingId;
      }

      id = R.id.off_circle_image_view;
      ImageView offCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (offCircleImageView == null) {
        break missingId;
      }

      id = R.id.off_text_view;
      MaterialTextView offTextView = ViewBindings.findChildViewById(rootView, id);
      if (offTextView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is of another
      // type, after all children were found.
      return new FragmentMezzoColoursBinding((ConstraintLayout) rootView, blueCircleImageView,
          greenCircleImageView, guidelineBottom, guidelineTop, lightBlueCircleImageView,
          mezzoImageView, offCircleImageView, offTextView);
    }
    // For a missing off_text_view the message ends with id/off_text_view, the entry part of the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
