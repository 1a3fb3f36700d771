/*
 * Holds a one-slider layout whose root is a FrameLayout. inflate inflates the layout resource,
 * attaches it only when asked, and calls bind. bind needs only the slider, so it either wraps root
 * and slider or throws naming id/slider.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.fenletor.android.mezzo.R;

public final class DialogEditMezzoLightsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Slider slider;

  /**
   * Private, so bind is the only way to get an instance and the slider is always present.
   */
  private DialogEditMezzoLightsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Slider slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMezzoLightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMezzoLightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the later cast in bind applies to this layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.dialog_edit_mezzo_lights_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMezzoLightsLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // With one lookup, the break always leaves id equal to R.id.slider.
    missingId: {
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new DialogEditMezzoLightsLayoutBinding((FrameLayout) rootView, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
