/*
 * Binds fragment_device_time_layout, whose root is itself a SwipeRefreshLayout holding six
 * property items: five SimplePropertyItem views and one SwitchPropertyItem. inflate builds the
 * tree and passes it to bind. bind finds each item by id, takes the root itself as the refresh
 * layout, and constructs the binding only when nothing is missing.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.items.SwitchPropertyItem;

public final class FragmentDeviceTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SimplePropertyItem dateView;

  @NonNull
  public final SimplePropertyItem deviceTimeItem;

  @NonNull
  public final SwitchPropertyItem isAutomaticSwitch;

  @NonNull
  public final SimplePropertyItem locationView;

  @NonNull
  public final SimplePropertyItem recommendationsItem;

  /**
   * Refers to the same object as rootView, since bind fills it from the root. Changing it through
   * either field affects the one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SimplePropertyItem timeView;

  /**
   * Private, so only bind creates instances, and the argument order there must match these
   * parameters.
   */
  private FragmentDeviceTimeLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SimplePropertyItem dateView, @NonNull SimplePropertyItem deviceTimeItem,
      @NonNull SwitchPropertyItem isAutomaticSwitch, @NonNull SimplePropertyItem locationView,
      @NonNull SimplePropertyItem recommendationsItem,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SimplePropertyItem timeView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.deviceTimeItem = deviceTimeItem;
    this.isAutomaticSwitch = isAutomaticSwitch;
    this.locationView = locationView;
    this.recommendationsItem = recommendationsItem;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTimeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run alphabetically by field, so when date_view and time_view are both missing, the
      // message names date_view.
      id = R.id.date_view;
      SimplePropertyItem dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.device_time_item;
      SimplePropertyItem deviceTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceTimeItem == null) {
        break missingId;
      }

      id = R.id.is_automatic_switch;
      SwitchPropertyItem isAutomaticSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isAutomaticSwitch == null) {
        break missingId;
      }

      id = R.id.location_view;
      SimplePropertyItem locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.recommendations_item;
      SimplePropertyItem recommendationsItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsItem == null) {
        break missingId;
      }

      // No id lookup here, because the root is the refresh layout, so it cannot be missing and id
      // keeps the value recommendations_item had. If the root is another type, this cast throws
      // ClassCastException before time_view is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.time_view;
      SimplePropertyItem timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new FragmentDeviceTimeLayoutBinding((SwipeRefreshLayout) rootView, dateView,
          deviceTimeItem, isAutomaticSwitch, locationView, recommendationsItem, swipeRefreshLayout,
          timeView);
    }
    // id is whatever was assigned last before the break, so the message names the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
