/*
 * Gives typed access to the fragment_requests_list layout: a progress bar, a swipe-refresh
 * container, a RecyclerView and a text view under a ConstraintLayout root. inflate loads the
 * layout and passes the root to bind. bind resolves the four children by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.fenletor.mezzo.sphereUsers.databinding;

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

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.sphereUsers.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentRequestsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar loadingProgress;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRequestList;

  @NonNull
  public final MaterialTextView tvNoRequests;

  private FragmentRequestsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar loadingProgress,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRequestList,
      @NonNull MaterialTextView tvNoRequests) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.refreshLayout = refreshLayout;
    this.rvRequestList = rvRequestList;
    this.tvNoRequests = tvNoRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; any attaching happens on the next lines, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as loading_progress, refresh_layout, rv_request_list, tv_no_requests. If
    // refresh_layout and tv_no_requests are both missing, the exception names refresh_layout,
    // because the block exits at the first failure with id still set to it.
    missingId: {
      id = R.id.loading_progress;
      MaterialProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_request_list;
      RecyclerView rvRequestList = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestList == null) {
        break missingId;
      }

      id = R.id.tv_no_requests;
      MaterialTextView tvNoRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRequests == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-ID error.
      return new FragmentRequestsListBinding((ConstraintLayout) rootView, loadingProgress,
          refreshLayout, rvRequestList, tvNoRequests);
    }
    // Runs only after a break, when id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
