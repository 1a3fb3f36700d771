/*
 * Binds the room group layout, whose only view is its RecyclerView root, so no child lookups are
 * needed and bind can never report a missing id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;

public final class FragmentMyRoomGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyRoomGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RecyclerView root itself is returned; a true attachToParent
    // then adds it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_room_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRoomGroupBinding bind(@NonNull View rootView) {
    // With no id lookup that could fail first, a null root is caught here and throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the RecyclerView itself, so recyclerView and getRoot return the same object; a
    // root of another type throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentMyRoomGroupBinding((RecyclerView) rootView, recyclerView);
  }
}
