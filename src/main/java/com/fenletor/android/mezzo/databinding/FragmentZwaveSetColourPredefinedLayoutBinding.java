/*
 * Collects the views of the predefined-colour layout: a root LinearLayout, a StaticColorPicker and
 * a save MaterialButton. Through inflate or directly, a root reaches bind. bind resolves both
 * views by id and throws if either is missing, so a binding once returned has all its references.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.fenletor.android.mezzo.mvi.view.custom.StaticColorPicker;
import com.google.android.material.button.MaterialButton;
import com.fenletor.android.mezzo.R;

/**
 * View references for fragment_zwave_set_colour_predefined_layout.
 */
public final class FragmentZwaveSetColourPredefinedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StaticColorPicker colorPicker;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Private; every instance comes from bind with both views already resolved.
   */
  private FragmentZwaveSetColourPredefinedLayoutBinding(@NonNull LinearLayout rootView, @NonNull StaticColorPicker colorPicker, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZwaveSetColourPredefinedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZwaveSetColourPredefinedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Because attach is false, the call returns the
    // layout's root, which is then added to the parent by hand when attachToParent is true; that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zwave_set_colour_predefined_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZwaveSetColourPredefinedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id is set just before each lookup, so a break leaves it naming the view that was not
    // found. color_picker is searched first, so if both are missing the message names it.
    missingId: {
      id = R.id.color_picker;
      StaticColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentZwaveSetColourPredefinedLayoutBinding((LinearLayout) rootView, colorPicker, saveButton);
    }
    // The message carries the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
