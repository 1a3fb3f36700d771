/*
 * Binds fragment_devices_list, a FrameLayout root with a RecyclerView, a LinearProgressIndicator,
 * a SwipeRefreshLayout and a MaterialCardView, each found by id. inflate builds the tree and
 * passes it to bind. bind checks the four children in order, throws naming the first one missing,
 * and otherwise calls the private constructor. getRoot returns the FrameLayout.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenletor.android.mezzo.R;

public final class FragmentDevicesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final LinearProgressIndicator devicesStatesProgress;

  /**
   * Found by id under the root, unlike the device time binding, where the refresh layout is the
   * root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialCardView stateSyncDialog;

  /**
   * Private, so every instance comes from bind with all four views found.
   */
  private FragmentDevicesListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView devicesRecycler,
      @NonNull LinearProgressIndicator devicesStatesProgress,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialCardView stateSyncDialog) {
    this.rootView = rootView;
    this.devicesRecycler = devicesRecycler;
    this.devicesStatesProgress = devicesStatesProgress;
    this.refreshLayout = refreshLayout;
    this.stateSyncDialog = stateSyncDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches the root afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If both devices_recycler and state_sync_dialog are missing, the exception names
      // devices_recycler, the first one checked.
      id = R.id.devices_recycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.devices_states_progress;
      LinearProgressIndicator devicesStatesProgress = ViewBindings.findChildViewById(rootView, id);
      if (devicesStatesProgress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_sync_dialog;
      MaterialCardView stateSyncDialog = ViewBindings.findChildViewById(rootView, id);
      if (stateSyncDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even though every
      // child was found.
      return new FragmentDevicesListBinding((FrameLayout) rootView, devicesRecycler,
          devicesStatesProgress, refreshLayout, stateSyncDialog);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
