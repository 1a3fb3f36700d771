/*
 * Gives typed access to the my_devices_dimmer_device_layout views (an icon, a name text, a Slider
 * and a state text), held in final fields that are set once. inflate builds the tree from the
 * layout and passes it to bind. bind looks up the four views in order and throws a
 * NullPointerException naming the first one absent, so any returned binding has all of them.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class MyDevicesDimmerDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final Slider stateSlider;

  @NonNull
  public final MaterialTextView stateText;

  private MyDevicesDimmerDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull MaterialTextView nameText,
      @NonNull Slider stateSlider, @NonNull MaterialTextView stateText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.stateSlider = stateSlider;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesDimmerDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesDimmerDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by addView afterwards means parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_devices_dimmer_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesDimmerDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as one lookup returns null, and id then still
    // holds that lookup's resource id. For example, it holds state_slider if only the slider is
    // missing.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.state_slider;
      Slider stateSlider = ViewBindings.findChildViewById(rootView, id);
      if (stateSlider == null) {
        break missingId;
      }

      id = R.id.state_text;
      MaterialTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MyDevicesDimmerDeviceLayoutBinding((ConstraintLayout) rootView, iconImage,
          nameText, stateSlider, stateText);
    }
    // getResourceName renders the id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
