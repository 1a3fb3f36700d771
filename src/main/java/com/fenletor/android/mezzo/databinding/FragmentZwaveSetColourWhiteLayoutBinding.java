/*
 * Holds typed references to the white-colour layout: a seek bar, five percentage labels, an image
 * view and a save button, all under a ConstraintLayout root. inflate builds the tree from
 * R.layout.fragment_zwave_set_colour_white_layout without attaching it, adds it to the parent only
 * on request, and then calls bind. bind resolves the eight child IDs one after another. If any
 * lookup returns null, bind throws a NullPointerException that carries that ID's resource name.
 * The instance only stores the found views and its root.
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

public final class FragmentZwaveSetColourWhiteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fiftyPercentTextView;

  @NonNull
  public final MaterialTextView ninetyNinePercentTextView;

  @NonNull
  public final MaterialTextView onePercentTextView;

  @NonNull
  public final ImageView pipetteImageView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView seventyFivePercentTextView;

  /**
   * Filled from R.id.twenty_fiv_percent_text_view; the field name follows that ID's spelling.
   */
  @NonNull
  public final MaterialTextView twentyFivPercentTextView;

  /**
   * Stores the references without checking them, because bind reaches this constructor only once
   * every lookup has succeeded.
   */
  private FragmentZwaveSetColourWhiteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fiftyPercentTextView,
      @NonNull MaterialTextView ninetyNinePercentTextView,
      @NonNull MaterialTextView onePercentTextView, @NonNull ImageView pipetteImageView,
      @NonNull MaterialButton saveButton, @NonNull AppCompatSeekBar seekBar,
      @NonNull MaterialTextView seventyFivePercentTextView,
      @NonNull MaterialTextView twentyFivPercentTextView) {
    this.rootView = rootView;
    this.fiftyPercentTextView = fiftyPercentTextView;
    this.ninetyNinePercentTextView = ninetyNinePercentTextView;
    this.onePercentTextView = onePercentTextView;
    this.pipetteImageView = pipetteImageView;
    this.saveButton = saveButton;
    this.seekBar = seekBar;
    this.seventyFivePercentTextView = seventyFivePercentTextView;
    this.twentyFivPercentTextView = twentyFivPercentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZwaveSetColourWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZwaveSetColourWhiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the result is the layout's root, not the parent.
    // The root is attached manually afterwards, which keeps bind working on the correct view.
    View root = inflater.inflate(R.layout.fragment_zwave_set_colour_white_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZwaveSetColourWhiteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup fails and breaks out of this block,
    // it names the view that was missing. With several views missing, the earliest in this order
    // is reported; for example, if both seek_bar and save_button are absent, save_button is named.
    missingId: {
      id = R.id.fifty_percent_text_view;
      MaterialTextView fiftyPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiftyPercentTextView == null) {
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

      id = R.id.pipette_image_view;
      ImageView pipetteImageView = ViewBindings.findChildViewById(rootView, id);
      if (pipetteImageView == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to AppCompatSeekBar happens at this assignment.
      // If the layout holds another view class under seek_bar, this line throws ClassCastException
      // rather than breaking out of the block.
      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seventy_five_percent_text_view;
      MaterialTextView seventyFivePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventyFivePercentTextView == null) {
        break missingId;
      }

      id = R.id.twenty_fiv_percent_text_view;
      MaterialTextView twentyFivPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (twentyFivPercentTextView == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast assumes the layout's top view is a
      // ConstraintLayout.
      return new FragmentZwaveSetColourWhiteLayoutBinding((ConstraintLayout) rootView,
          fiftyPercentTextView, ninetyNinePercentTextView, onePercentTextView, pipetteImageView,
          saveButton, seekBar, seventyFivePercentTextView, twentyFivPercentTextView);
    }
    // Runs only after a break out of the block. The message uses the ID's full resource name
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
