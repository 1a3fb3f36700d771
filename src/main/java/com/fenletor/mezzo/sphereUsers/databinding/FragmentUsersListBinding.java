/*
 * Gives typed access to the fragment_users_list layout: a progress bar, a swipe-refresh container
 * and a RecyclerView under a ConstraintLayout root. inflate loads the layout and hands the root to
 * bind, which resolves the three children by ID. bind throws a NullPointerException naming the
 * first ID that is absent. It matches the requests-list binding except that it has no text view
 * and uses rv_user_list.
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

import com.fenletor.mezzo.sphereUsers.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentUsersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar loadingProgress;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUserList;

  private FragmentUsersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar loadingProgress, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvUserList) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.refreshLayout = refreshLayout;
    this.rvUserList = rvUserList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so this call returns the layout root itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is loading_progress, refresh_layout, rv_user_list; the first null stops the search,
    // and later IDs are not checked.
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

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      // All three children were found; the root cast throws ClassCastException if the top view is
      // not a ConstraintLayout.
      return new FragmentUsersListBinding((ConstraintLayout) rootView, loadingProgress,
          refreshLayout, rvUserList);
    }
    // Builds a readable package:id/entry name from the ID that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
