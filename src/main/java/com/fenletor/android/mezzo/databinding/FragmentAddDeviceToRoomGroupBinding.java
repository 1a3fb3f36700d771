/*
 * Holds typed references to the ConstraintLayout root and three views of the
 * fragment_add_device_to_room_group layout: an empty-state text, a RecyclerView and a progress
 * bar. The inflate methods create the view tree and pass it to bind. bind looks up each child by
 * id and fails fast with the missing id's resource name. The private constructor only stores what
 * bind found, so every public field is non-null once an instance exists.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentAddDeviceToRoomGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyMessage;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialProgressBar progress;

  private FragmentAddDeviceToRoomGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyMessage, @NonNull RecyclerView list,
      @NonNull MaterialProgressBar progress) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceToRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceToRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent without adding it; attaching is done below, so the binding is built the same
    // way either way.
    View root = inflater.inflate(R.layout.fragment_add_device_to_room_group, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so a caller asking to attach must supply a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceToRoomGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_message;
      MaterialTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAddDeviceToRoomGroupBinding((ConstraintLayout) rootView, emptyMessage,
          list, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
