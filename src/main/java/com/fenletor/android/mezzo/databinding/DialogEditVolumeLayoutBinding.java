/*
 * Holds a layout whose FrameLayout root contains one Material slider. inflate builds it from the
 * volume dialog layout resource and calls bind. bind fills the single field or throws with the
 * slider's resource name. A caller that needs to adjust the value works with the slider field, and
 * uses getRoot to place the view.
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

public final class DialogEditVolumeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Slider slider;

  /**
   * Takes the root and slider already resolved by bind; nothing here checks them again.
   */
  private DialogEditVolumeLayoutBinding(@NonNull FrameLayout rootView, @NonNull Slider slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; to add it to a container, use the overload that takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.dialog_edit_volume_layout fixes which resource is inflated, so this class binds
    // only that layout's tree.
    View root = inflater.inflate(R.layout.dialog_edit_volume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVolumeLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      // R.id.slider is shared by other layouts, but the search covers only rootView's subtree.
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Reached only when the slider exists; a non-FrameLayout root throws ClassCastException
      // here.
      return new DialogEditVolumeLayoutBinding((FrameLayout) rootView, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
