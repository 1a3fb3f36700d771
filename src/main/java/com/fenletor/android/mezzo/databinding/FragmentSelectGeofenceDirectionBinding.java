/*
 * Binds the geofence-direction layout, with its address text, enter and leave SceneOptionButton
 * children and a map ImageView under a LinearLayout root, to typed fields. inflate builds the view
 * tree and passes it to bind. bind resolves the four children in order and throws on the first one
 * absent, so a returned binding always has every field non-null.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton;

public final class FragmentSelectGeofenceDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final SceneOptionButton enterGeofenceButton;

  @NonNull
  public final SceneOptionButton leaveGeofenceButton;

  @NonNull
  public final ImageView mapImageView;

  /**
   * Reachable only through bind, which supplies the four children it has already checked.
   */
  private FragmentSelectGeofenceDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addressText, @NonNull SceneOptionButton enterGeofenceButton,
      @NonNull SceneOptionButton leaveGeofenceButton, @NonNull ImageView mapImageView) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.enterGeofenceButton = enterGeofenceButton;
    this.leaveGeofenceButton = leaveGeofenceButton;
    this.mapImageView = mapImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGeofenceDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGeofenceDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens only through the flag below. The parent,
    // when given, still provides layout params for the root.
    View root = inflater.inflate(R.layout.fragment_select_geofence_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGeofenceDirectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Example: with addressText and enterGeofenceButton present but leaveGeofenceButton absent,
    // the break leaves id at R.id.leaveGeofenceButton, and mapImageView is never looked up.
    missingId: {
      id = R.id.addressText;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.enterGeofenceButton;
      SceneOptionButton enterGeofenceButton = ViewBindings.findChildViewById(rootView, id);
      if (enterGeofenceButton == null) {
        break missingId;
      }

      id = R.id.leaveGeofenceButton;
      SceneOptionButton leaveGeofenceButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveGeofenceButton == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      // The view given to bind must be the LinearLayout root, or this cast throws
      // ClassCastException.
      return new FragmentSelectGeofenceDirectionBinding((LinearLayout) rootView, addressText,
          enterGeofenceButton, leaveGeofenceButton, mapImageView);
    }
    // The thrown NullPointerException carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
