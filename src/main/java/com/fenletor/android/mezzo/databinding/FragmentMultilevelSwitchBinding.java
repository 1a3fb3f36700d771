/*
 * Binds the multilevel switch layout to typed fields: a ConstraintLayout holding a seek bar, five
 * percentage labels, title and duration text, a next button, a separator and a duration Group.
 * inflate builds the view tree and passes its root to bind, which resolves eleven children by id
 * in sequence. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first id not found. The ids mix snake case and camel case, so
 * each lookup uses the exact R.id name shown.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentMultilevelSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility also changes that of the views it references
   * in the layout.
   */
  @NonNull
  public final Group durationGroup;

  @NonNull
  public final MaterialTextView durationTextView;

  @NonNull
  public final MaterialTextView fiftyPercentTextView;

  @NonNull
  public final MaterialTextView hundredPercentTextView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialTextView onePercentTextView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView seventyFivePercentTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialTextView twentyFivePercentTextView;

  /**
   * Private; bind is its only caller and passes the views in the same alphabetical order as the
   * fields.
   */
  private FragmentMultilevelSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group durationGroup, @NonNull MaterialTextView durationTextView,
      @NonNull MaterialTextView fiftyPercentTextView,
      @NonNull MaterialTextView hundredPercentTextView, @NonNull MaterialButton nextButton,
      @NonNull MaterialTextView onePercentTextView, @NonNull AppCompatSeekBar seekBar,
      @NonNull View separator, @NonNull MaterialTextView seventyFivePercentTextView,
      @NonNull MaterialTextView titleTextView,
      @NonNull MaterialTextView twentyFivePercentTextView) {
    this.rootView = rootView;
    this.durationGroup = durationGroup;
    this.durationTextView = durationTextView;
    this.fiftyPercentTextView = fiftyPercentTextView;
    this.hundredPercentTextView = hundredPercentTextView;
    this.nextButton = nextButton;
    this.onePercentTextView = onePercentTextView;
    this.seekBar = seekBar;
    this.separator = separator;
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
  public static FragmentMultilevelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilevelSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root itself is returned for bind to cast; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_multilevel_switch, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps bind working on the layout root; a true
      // attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultilevelSwitchBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Lookups go from durationGroup to twentyFivePercentTextView; the first null breaks out with
    // id left on that view, so any later missing views are not reported.
    missingId: {
      id = R.id.durationGroup;
      Group durationGroup = ViewBindings.findChildViewById(rootView, id);
      if (durationGroup == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      MaterialTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.fifty_percent_text_view;
      MaterialTextView fiftyPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (fiftyPercentTextView == null) {
        break missingId;
      }

      id = R.id.hundred_percent_text_view;
      MaterialTextView hundredPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (hundredPercentTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.one_percent_text_view;
      MaterialTextView onePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (onePercentTextView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The generic lookup is assigned to AppCompatSeekBar, so a view of an unrelated class at
      // this id throws ClassCastException instead of reaching the null check.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new FragmentMultilevelSwitchBinding((ConstraintLayout) rootView, durationGroup,
          durationTextView, fiftyPercentTextView, hundredPercentTextView, nextButton,
          onePercentTextView, seekBar, separator, seventyFivePercentTextView, titleTextView,
          twentyFivePercentTextView);
    }
    // If nextButton is absent, id is R.id.nextButton and the message ends with id/nextButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
