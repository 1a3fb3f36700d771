/*
 * Binds the info screen layout. Either inflate overload creates the view tree and passes it to
 * bind. bind finds the recycler, swipe-refresh container, toolbar and status view by id, and
 * builds the holder only when all four exist. A missing view ends in a NullPointerException naming
 * its resource, so a returned binding never has a null field.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.status.GlobalStatusView;

public final class ActivityZwaveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView infoRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final GlobalStatusView toolbarStatusView;

  private ActivityZwaveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView infoRecycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull GlobalStatusView toolbarStatusView) {
    this.rootView = rootView;
    this.infoRecycler = infoRecycler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarStatusView = toolbarStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZwaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZwaveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the layout's root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zwave_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZwaveInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first absent id in the order shown. For example, if refresh_layout is
    // missing, id still holds R.id.refresh_layout at the throw, and toolbar is never searched.
    missingId: {
      id = R.id.info_recycler;
      RecyclerView infoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (infoRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_status_view;
      GlobalStatusView toolbarStatusView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatusView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all four views are found.
      return new ActivityZwaveInfoBinding((ConstraintLayout) rootView, infoRecycler, refreshLayout,
          toolbar, toolbarStatusView);
    }
    // getResourceName gives the package:type/entry name used in the message, and throws if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
