/*
 * Holds typed references to the views of the fragment_choose_white_color layout, whose root is a
 * ConstraintLayout holding a seek bar, five percentage labels, a title, a pipette image and a next
 * button. Callers get an instance from inflate, which builds the layout and hands the new root to
 * bind, or from bind directly on an existing view tree. bind resolves every required view by id
 * before the private constructor runs. As a result, a returned object has no null field, and its
 * views are fixed from then on.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

/**
 * Implements ViewBinding so that code working with any binding can reach this layout's root
 * through getRoot.
 */
public final class FragmentChooseWhiteColorBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fiftyPercentTextView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialTextView ninetyNinePercentTextView;

  @NonNull
  public final MaterialTextView onePercentTextView;

  @NonNull
  public final ImageView pipetteImageView;

  /**
   * Typed as AppCompatSeekBar, so the view under the seekBar id must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView seventyFivePercentTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialTextView twentyFivePercentTextView;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked against
   * null.
   */
  private FragmentChooseWhiteColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fiftyPercentTextView, @NonNull MaterialButton nextButton,
      @NonNull MaterialTextView ninetyNinePercentTextView,
      @NonNull MaterialTextView onePercentTextView, @NonNull ImageView pipetteImageView,
      @NonNull AppCompatSeekBar seekBar, @NonNull MaterialTextView seventyFivePercentTextView,
      @NonNull MaterialTextView titleTextView, @NonNull MaterialTextView twentyFivePercentTextView) {
    this.rootView = rootView;
    this.fiftyPercentTextView = fiftyPercentTextView;
    this.nextButton = nextButton;
    this.ninetyNinePercentTextView = ninetyNinePercentTextView;
    this.onePercentTextView = onePercentTextView;
    this.pipetteImageView = pipetteImageView;
    this.seekBar = seekBar;
    this.seventyFivePercentTextView = seventyFivePercentTextView;
    this.titleTextView = titleTextView;
    this.twentyFivePercentTextView = twentyFivePercentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseWhiteColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseWhiteColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is still passed so its layout params apply.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_choose_white_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseWhiteColorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fifty_percent_text_view;
      MaterialTextView fiftyPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiftyPercentTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ninety_nine_percent_text_view;
      MaterialTextView ninetyNinePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninetyNinePercentTextView == null) {
        break missingId;
      }

      id = R.id.one_percent_text_view;
      MaterialTextView onePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (onePercentTextView == null) {
        break missingId;
      }

      id = R.id.pipetteImageView;
      ImageView pipetteImageView = ViewBindings.findChildViewById(rootView, id);
      if (pipetteImageView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seventy_five_percent_text_view;
      MaterialTextView seventyFivePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventyFivePercentTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.twentyFivePercentTextView;
      MaterialTextView twentyFivePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyFivePercentTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentChooseWhiteColorBinding((ConstraintLayout) rootView, fiftyPercentTextView,
          nextButton, ninetyNinePercentTextView, onePercentTextView, pipetteImageView, seekBar,
          seventyFivePercentTextView, titleTextView, twentyFivePercentTextView);
    }
    // id still holds the lookup that failed. For example, if pipetteImageView is absent, the first
    // four lookups succeed, id is R.id.pipetteImageView, and the message names that entry in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
