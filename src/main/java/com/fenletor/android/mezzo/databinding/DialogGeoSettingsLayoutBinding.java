/*
 * Wraps the dialog_geo_settings_layout hierarchy in an object that holds a typed reference to each
 * of its four radio buttons and to the enclosing radio group. Either inflate overload builds the
 * views and hands the new root to bind. bind looks up each child by id in a fixed order, then
 * either returns a filled binding or throws, naming the first id it could not find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class DialogGeoSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton radioAlternativeA;

  @NonNull
  public final RadioButton radioAlternativeB;

  @NonNull
  public final RadioButton radioAlternativeC;

  @NonNull
  public final RadioButton radioDefault;

  @NonNull
  public final RadioGroup radioGroup;

  private DialogGeoSettingsLayoutBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton radioAlternativeA, @NonNull RadioButton radioAlternativeB,
      @NonNull RadioButton radioAlternativeC, @NonNull RadioButton radioDefault,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioAlternativeA = radioAlternativeA;
    this.radioAlternativeB = radioAlternativeB;
    this.radioAlternativeC = radioAlternativeC;
    this.radioDefault = radioDefault;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeoSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy: with no parent, the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeoSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, so bind
    // receives the right view, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_geo_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeoSettingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. id keeps that miss, so if
      // radio_alternative_b is absent the exception names radio_alternative_b, not a later id.
      id = R.id.radio_alternative_a;
      RadioButton radioAlternativeA = ViewBindings.findChildViewById(rootView, id);
      if (radioAlternativeA == null) {
        break missingId;
      }

      id = R.id.radio_alternative_b;
      RadioButton radioAlternativeB = ViewBindings.findChildViewById(rootView, id);
      if (radioAlternativeB == null) {
        break missingId;
      }

      id = R.id.radio_alternative_c;
      RadioButton radioAlternativeC = ViewBindings.findChildViewById(rootView, id);
      if (radioAlternativeC == null) {
        break missingId;
      }

      id = R.id.radio_default;
      RadioButton radioDefault = ViewBindings.findChildViewById(rootView, id);
      if (radioDefault == null) {
        break missingId;
      }

      // No lookup here because the root itself is the group; a root of any other type throws
      // ClassCastException.
      RadioGroup radioGroup = (RadioGroup) rootView;

      return new DialogGeoSettingsLayoutBinding((RadioGroup) rootView, radioAlternativeA,
          radioAlternativeB, radioAlternativeC, radioDefault, radioGroup);
    }
    // Reached only through a break; turns the numeric id into its resource name
    // (package:type/entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
