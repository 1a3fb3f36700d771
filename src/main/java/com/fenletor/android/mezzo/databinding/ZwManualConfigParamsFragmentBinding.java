/*
 * Holds typed references to the zw_manual_config_params_fragment layout. Its CoordinatorLayout
 * root contains a ConstraintLayout, get and set buttons, three text fields with their
 * TextInputLayout wrappers, and a progress bar. inflate creates the tree and hands it to bind,
 * which looks up ten children in a fixed order. The binding is built only when all ten are found.
 * A failed lookup stops the search at once, so the exception names only the first missing view.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * All fields are final and assigned once in the private constructor, which only bind calls.
 */
public final class ZwManualConfigParamsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton get;

  /**
   * Each edit field and its TextInputLayout wrapper are kept as separate fields: number pairs with
   * numberLayout, size with sizeLayout, and value with valueLayout.
   */
  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final MaterialButton set;

  @NonNull
  public final TextInputEditText size;

  @NonNull
  public final TextInputLayout sizeLayout;

  @NonNull
  public final TextInputEditText value;

  @NonNull
  public final TextInputLayout valueLayout;

  private ZwManualConfigParamsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialButton get,
      @NonNull TextInputEditText number, @NonNull TextInputLayout numberLayout,
      @NonNull MaterialProgressBar progress, @NonNull MaterialButton set,
      @NonNull TextInputEditText size, @NonNull TextInputLayout sizeLayout,
      @NonNull TextInputEditText value, @NonNull TextInputLayout valueLayout) {
    this.rootView = rootView;
    this.container = container;
    this.get = get;
    this.number = number;
    this.numberLayout = numberLayout;
    this.progress = progress;
    this.set = set;
    this.size = size;
    this.sizeLayout = sizeLayout;
    this.value = value;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwManualConfigParamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwManualConfigParamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent. The root gets layout params from parent when parent is
    // non-null, and is then added manually if requested.
    View root = inflater.inflate(R.layout.zw_manual_config_params_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwManualConfigParamsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the shared error path after the block can report which
    // view was missing.
    int id;
    missingId: {
      // Lookups run alphabetically by id name. For example, if both get and size are absent, the
      // error names get, because get is checked second and size seventh.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.get;
      MaterialButton get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.number;
      TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_layout;
      TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.set;
      MaterialButton set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.size;
      TextInputEditText size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.size_layout;
      TextInputLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.value;
      TextInputEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_layout;
      TextInputLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all ten lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view error.
      return new ZwManualConfigParamsFragmentBinding((CoordinatorLayout) rootView, container, get,
          number, numberLayout, progress, set, size, sizeLayout, value, valueLayout);
    }
    // The message is built from the resource name, not the numeric id, so it stays readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
