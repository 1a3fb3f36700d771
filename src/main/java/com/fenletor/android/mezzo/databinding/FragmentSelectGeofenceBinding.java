/*
 * Binds the geofence-list layout, a FrameLayout root holding an empty-list text view and a
 * RecyclerView, to typed fields. Inflating goes through bind, which requires both children and
 * throws with the missing id's name otherwise.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentSelectGeofenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView emptyListText;

  @NonNull
  public final RecyclerView geofencesRecycler;

  private FragmentSelectGeofenceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView emptyListText, @NonNull RecyclerView geofencesRecycler) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.geofencesRecycler = geofencesRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below. A non-null parent still shapes the root's layout
    // params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_select_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGeofenceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // emptyListText is checked before geofencesRecycler, so when both are absent only
    // emptyListText is reported.
    missingId: {
      id = R.id.emptyListText;
      MaterialTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.geofencesRecycler;
      RecyclerView geofencesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (geofencesRecycler == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other view type fails this cast.
      return new FragmentSelectGeofenceBinding((FrameLayout) rootView, emptyListText,
          geofencesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
