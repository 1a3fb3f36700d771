/*
 * Binds the geofence list layout, which has a ConstraintLayout root, to six typed views: a
 * floating action button, an empty-list text, a progress bar, a RecyclerView, a SwipeRefreshLayout
 * and a settings row. inflate inflates the layout without attaching it, adds the root to parent
 * only on request, and then hands off to bind, the single place where instances are created. bind
 * stops at the first id it cannot resolve and throws, so every instance holds six non-null views.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.RightImagePropertyItem;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentGeofencesListBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns and the one bind searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialTextView noGeofencesTv;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RightImagePropertyItem settingsButton;

  private FragmentGeofencesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull MaterialTextView noGeofencesTv,
      @NonNull MaterialProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull RightImagePropertyItem settingsButton) {
    this.rootView = rootView;
    this.fab = fab;
    this.noGeofencesTv = noGeofencesTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither given parent layout params
   * nor attached.
   */
  @NonNull
  public static FragmentGeofencesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null but attachToParent is false, parent only lets the inflater apply the
   * root's layout attributes. When attachToParent is true, parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentGeofencesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_geofences_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeofencesListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.no_geofences_tv;
      MaterialTextView noGeofencesTv = ViewBindings.findChildViewById(rootView, id);
      if (noGeofencesTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.settings_button;
      RightImagePropertyItem settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned views; a root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new FragmentGeofencesListBinding((ConstraintLayout) rootView, fab, noGeofencesTv,
          progressBar, recyclerView, refresh, settingsButton);
    }
    // Only the first missing id is reported, e.g. "com.fenletor.android.mezzo:id/refresh". Later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
