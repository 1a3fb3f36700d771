/*
 * Binds the sensor-type layout, a ConstraintLayout root holding four TitleButton children for air
 * temperature, humidity, luminance and ultraviolet, to typed fields. inflate builds the view tree
 * and hands it to bind. bind finds all four children by id and stops at the first one missing,
 * reporting its resource name. A returned binding therefore has every field non-null for the
 * caller to wire up.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.TitleButton;

public final class FragmentSelectSensorTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleButton airTemperatureSensor;

  @NonNull
  public final TitleButton humiditySensor;

  @NonNull
  public final TitleButton luminanceSensor;

  @NonNull
  public final TitleButton ultravioletSensor;

  private FragmentSelectSensorTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleButton airTemperatureSensor, @NonNull TitleButton humiditySensor,
      @NonNull TitleButton luminanceSensor, @NonNull TitleButton ultravioletSensor) {
    this.rootView = rootView;
    this.airTemperatureSensor = airTemperatureSensor;
    this.humiditySensor = humiditySensor;
    this.luminanceSensor = luminanceSensor;
    this.ultravioletSensor = ultravioletSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSensorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSensorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets the flag alone decide attachment, while a non-null
    // parent still sets the root's layout params. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_select_sensor_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSensorTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order is air temperature, humidity, luminance, ultraviolet. For example, if luminanceSensor
    // is missing, id ends at R.id.luminanceSensor and ultravioletSensor is not looked up.
    missingId: {
      id = R.id.airTemperatureSensor;
      TitleButton airTemperatureSensor = ViewBindings.findChildViewById(rootView, id);
      if (airTemperatureSensor == null) {
        break missingId;
      }

      id = R.id.humiditySensor;
      TitleButton humiditySensor = ViewBindings.findChildViewById(rootView, id);
      if (humiditySensor == null) {
        break missingId;
      }

      id = R.id.luminanceSensor;
      TitleButton luminanceSensor = ViewBindings.findChildViewById(rootView, id);
      if (luminanceSensor == null) {
        break missingId;
      }

      id = R.id.ultravioletSensor;
      TitleButton ultravioletSensor = ViewBindings.findChildViewById(rootView, id);
      if (ultravioletSensor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; other types make this cast throw.
      return new FragmentSelectSensorTypeBinding((ConstraintLayout) rootView, airTemperatureSensor,
          humiditySensor, luminanceSensor, ultravioletSensor);
    }
    // The exception text gives the package-qualified id name of the first missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
