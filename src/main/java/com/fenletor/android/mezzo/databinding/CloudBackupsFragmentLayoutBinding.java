/*
 * Binds the cloud backups screen layout: a CoordinatorLayout root holding a backup list, a
 * floating action button, a text shown for the empty case and a swipe-to-refresh container. Either
 * inflate overload produces a detached or attached root and hands it to bind. bind resolves four
 * required children in a fixed order and casts the root. It throws a NullPointerException naming
 * the first child it cannot find. The binding only holds references; it sets no adapter, listener
 * or visibility.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class CloudBackupsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView backupsRecycler;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final MaterialTextView noBackupsText;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private CloudBackupsFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView backupsRecycler,
      @NonNull FloatingActionButton floatingActionButton, @NonNull MaterialTextView noBackupsText,
      @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.backupsRecycler = backupsRecycler;
    this.floatingActionButton = floatingActionButton;
    this.noBackupsText = noBackupsText;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudBackupsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload suits a fragment that returns getRoot() itself, since nothing is attached and
    // no parent params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudBackupsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is always inflated unattached and
    // then added below, so the binding gets the new root rather than parent.
    View root = inflater.inflate(R.layout.cloud_backups_fragment_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudBackupsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the error report below.
    int id;
    // The children are found in this order: backups_recycler, floating_action_button,
    // no_backups_text, refresh_view. A layout missing both the button and the refresh view reports
    // floating_action_button.
    missingId: {
      id = R.id.backups_recycler;
      RecyclerView backupsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backupsRecycler == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.no_backups_text;
      MaterialTextView noBackupsText = ViewBindings.findChildViewById(rootView, id);
      if (noBackupsText == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast is checked only after all four children are found, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new CloudBackupsFragmentLayoutBinding((CoordinatorLayout) rootView, backupsRecycler,
          floatingActionButton, noBackupsText, refreshView);
    }
    // The resource name comes from the root's Resources, so the message shows the full
    // "package:id/name" of the failed ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
