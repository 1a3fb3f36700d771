/*
 * Holds typed references to the views of the fragment_room_group_content layout, whose root is a
 * LinearLayoutCompat. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up each required child by id and builds the instance through the private constructor, so
 * every public final field is set once and is never null. Callers keep the instance, read its
 * fields, and use getRoot as the view to display.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentRoomGroupContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView emptyMessage;

  /**
   * Holds the nested layout's binding rather than the raw view. bind creates it from the view it
   * finds under skeleton_view.
   */
  @NonNull
  public final RoomGroupContentSkeletonLayoutBinding skeletonView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final RecyclerView wirelessList;

  @NonNull
  public final MaterialTextView wirelessTitle;

  @NonNull
  public final RecyclerView zwaveList;

  @NonNull
  public final MaterialTextView zwaveTitle;

  private FragmentRoomGroupContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView emptyMessage, @NonNull RoomGroupContentSkeletonLayoutBinding skeletonView,
      @NonNull MaterialTextView title, @NonNull RecyclerView wirelessList,
      @NonNull MaterialTextView wirelessTitle, @NonNull RecyclerView zwaveList,
      @NonNull MaterialTextView zwaveTitle) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.skeletonView = skeletonView;
    this.title = title;
    this.wirelessList = wirelessList;
    this.wirelessTitle = wirelessTitle;
    this.zwaveList = zwaveList;
    this.zwaveTitle = zwaveTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGroupContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGroupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards with addView, so the returned
    // root is the layout itself rather than the parent. When a parent is given, it still supplies
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_group_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGroupContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a miss breaks out with id naming the first
    // view not found, in the order listed here. For example, if both title and zwave_list are
    // absent, title is reported.
    missingId: {
      id = R.id.empty_message;
      MaterialTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }
      // Wrapping runs only after the skeleton view is found, so a missing skeleton_view is
      // reported before any nested binding is made.
      RoomGroupContentSkeletonLayoutBinding binding_skeletonView = RoomGroupContentSkeletonLayoutBinding.bind(skeletonView);

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wireless_list;
      RecyclerView wirelessList = ViewBindings.findChildViewById(rootView, id);
      if (wirelessList == null) {
        break missingId;
      }

      id = R.id.wireless_title;
      MaterialTextView wirelessTitle = ViewBindings.findChildViewById(rootView, id);
      if (wirelessTitle == null) {
        break missingId;
      }

      id = R.id.zwave_list;
      RecyclerView zwaveList = ViewBindings.findChildViewById(rootView, id);
      if (zwaveList == null) {
        break missingId;
      }

      id = R.id.zwave_title;
      MaterialTextView zwaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (zwaveTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentRoomGroupContentBinding((LinearLayoutCompat) rootView, emptyMessage,
          binding_skeletonView, title, wirelessList, wirelessTitle, zwaveList, zwaveTitle);
    }
    // getResourceName turns the id into a name of the form package:id/entry, such as one ending in
    // id/zwave_list, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
