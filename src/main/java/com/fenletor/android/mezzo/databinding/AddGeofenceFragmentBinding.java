/*
 * Holds typed references to the twelve views of the add-geofence layout under a ConstraintLayout
 * root, so callers reach them as fields instead of by id. Callers either inflate the layout, which
 * then calls bind, or call bind on an existing view tree. bind resolves each view by id in a fixed
 * order and fails fast on the first id it cannot find, so a returned binding always has every
 * field set.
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

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Instances can only be built through bind, since the constructor is private, and all fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
public final class AddGeofenceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialTextView changeLocationBtn;

  @NonNull
  public final TextInputEditText geofenceName;

  @NonNull
  public final TextInputLayout geofenceNameLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MapView map;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Slider radiusSlider;

  @NonNull
  public final MaterialTextView textViewRadiusLabel;

  @NonNull
  public final MaterialTextView textViewRadiusText;

  @NonNull
  public final MaterialTextView tipText;

  /**
   * Takes views that bind has already resolved and stores them as given, with no null checks of
   * its own.
   */
  private AddGeofenceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull MaterialTextView changeLocationBtn,
      @NonNull TextInputEditText geofenceName, @NonNull TextInputLayout geofenceNameLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull MapView map,
      @NonNull MaterialProgressBar progressBar, @NonNull Slider radiusSlider,
      @NonNull MaterialTextView textViewRadiusLabel, @NonNull MaterialTextView textViewRadiusText,
      @NonNull MaterialTextView tipText) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.changeLocationBtn = changeLocationBtn;
    this.geofenceName = geofenceName;
    this.geofenceNameLayout = geofenceNameLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.map = map;
    this.progressBar = progressBar;
    this.radiusSlider = radiusSlider;
    this.textViewRadiusLabel = textViewRadiusLabel;
    this.textViewRadiusText = textViewRadiusText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static AddGeofenceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true, but parent is
   * still passed so the root's layout params are created for that parent type. When attachToParent
   * is true the root is added afterwards by addView, so parent must then be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static AddGeofenceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_geofence_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains every required id, otherwise the cast
   * in the return statement throws ClassCastException.
   */
  @NonNull
  public static AddGeofenceFragmentBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still names the view that was missing.
    int id;
    // The labeled block is a single failure exit: any null lookup breaks out, skips the
    // constructor call and reaches the exception below. For example, if radius_slider is absent,
    // the first eight lookups succeed, id is left at R.id.radius_slider, and the message names
    // that resource.
    missingId: {
      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.change_location_btn;
      MaterialTextView changeLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationBtn == null) {
        break missingId;
      }

      id = R.id.geofence_name;
      TextInputEditText geofenceName = ViewBindings.findChildViewById(rootView, id);
      if (geofenceName == null) {
        break missingId;
      }

      id = R.id.geofence_name_layout;
      TextInputLayout geofenceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameLayout == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radius_slider;
      Slider radiusSlider = ViewBindings.findChildViewById(rootView, id);
      if (radiusSlider == null) {
        break missingId;
      }

      id = R.id.text_view_radius_label;
      MaterialTextView textViewRadiusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRadiusLabel == null) {
        break missingId;
      }

      id = R.id.text_view_radius_text;
      MaterialTextView textViewRadiusText = ViewBindings.findChildViewById(rootView, id);
      if (textViewRadiusText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      MaterialTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, and the root cast happens here, after the
      // lookups.
      return new AddGeofenceFragmentBinding((ConstraintLayout) rootView, btnCreate,
          changeLocationBtn, geofenceName, geofenceNameLayout, guidelineEnd, guidelineStart, map,
          progressBar, radiusSlider, textViewRadiusLabel, textViewRadiusText, tipText);
    }
    // Turns the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
