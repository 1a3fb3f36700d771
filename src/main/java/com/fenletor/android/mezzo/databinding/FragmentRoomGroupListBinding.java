/*
 * Holds typed references to the floating button, refresh layout, list and empty-list text of the
 * fragment_room_group_list layout, whose root is a ConstraintLayout. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id and fails fast on the first
 * one that is missing, so a built instance always has all four fields set.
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

public final class FragmentRoomGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRoomGroupList;

  @NonNull
  public final MaterialTextView tvEmptyList;

  private FragmentRoomGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRoomGroupList, @NonNull MaterialTextView tvEmptyList) {
    this.rootView = rootView;
    this.fab = fab;
    this.refreshLayout = refreshLayout;
    this.rvRoomGroupList = rvRoomGroupList;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_room_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGroupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order fab, refresh_layout, rv_room_group_list, tv_empty_list, and id
    // always holds the one being searched. A miss breaks out with the first absent id; for
    // example, if only tv_empty_list is missing, that id is reported after three successful
    // lookups.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_room_group_list;
      RecyclerView rvRoomGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomGroupList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      MaterialTextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentRoomGroupListBinding((ConstraintLayout) rootView, fab, refreshLayout,
          rvRoomGroupList, tvEmptyList);
    }
    // Reached only through a break. The resource name of the missing id is appended to the message
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
