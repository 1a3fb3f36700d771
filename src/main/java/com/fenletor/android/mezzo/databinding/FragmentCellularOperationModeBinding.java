/*
 * Holds typed references to the fragment_cellular_operation_mode layout: a LinearLayout root with
 * a swipe-refresh layout and a RecyclerView inside it. inflate builds the tree and passes it to
 * bind. bind looks up both children in order and returns a complete binding or throws.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class FragmentCellularOperationModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCellularOperationMode;

  private FragmentCellularOperationModeBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvCellularOperationMode) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvCellularOperationMode = rvCellularOperationMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCellularOperationModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCellularOperationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cellular_operation_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCellularOperationModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the refresh layout is a descendant of the root rather than the root itself, so it
      // must be found by id.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If both views are missing, the refresh check fails
      // first, so the message names refresh.
      id = R.id.rv_cellular_operation_mode;
      RecyclerView rvCellularOperationMode = ViewBindings.findChildViewById(rootView, id);
      if (rvCellularOperationMode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both lookups and then throws ClassCastException
      // at this cast, not the missing-view error.
      return new FragmentCellularOperationModeBinding((LinearLayout) rootView, refresh,
          rvCellularOperationMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
