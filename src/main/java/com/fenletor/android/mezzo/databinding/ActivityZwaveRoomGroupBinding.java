/*
 * Binds the room and group layout, whose only required child is a FragmentContainerView, so
 * callers reach that container and the root without findViewById. If the container is absent, bind
 * throws a NullPointerException naming edit_device_nav_host.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class ActivityZwaveRoomGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fragment host view, located by id only and not configured further here.
   */
  @NonNull
  public final FragmentContainerView editDeviceNavHost;

  private ActivityZwaveRoomGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView editDeviceNavHost) {
    this.rootView = rootView;
    this.editDeviceNavHost = editDeviceNavHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZwaveRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZwaveRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so bind gets this layout's root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zwave_room_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZwaveRoomGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // With a single lookup, the labeled block has one exit: either the container is found and
    // returned, or control falls to the throw with id set to R.id.edit_device_nav_host.
    missingId: {
      id = R.id.edit_device_nav_host;
      FragmentContainerView editDeviceNavHost = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceNavHost == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the container
      // lookup has succeeded.
      return new ActivityZwaveRoomGroupBinding((ConstraintLayout) rootView, editDeviceNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
