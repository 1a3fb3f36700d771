/*
 * Binds the automation menu layout, a LinearLayout holding four SettingsItemView entries, to typed
 * fields. inflate builds the view tree and passes it to bind. bind resolves each entry by id in a
 * fixed order and either returns a binding with all four set or throws, naming the first one it
 * did not find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.SettingsItemView;

public final class FragmentMenuAutomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each SettingsItemView field is non-null once a binding exists, because bind refuses to
   * construct one otherwise.
   */
  @NonNull
  public final SettingsItemView menuItemGeofences;

  @NonNull
  public final SettingsItemView menuItemGroups;

  @NonNull
  public final SettingsItemView menuItemRooms;

  @NonNull
  public final SettingsItemView menuItemTimers;

  private FragmentMenuAutomationBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsItemView menuItemGeofences, @NonNull SettingsItemView menuItemGroups,
      @NonNull SettingsItemView menuItemRooms, @NonNull SettingsItemView menuItemTimers) {
    this.rootView = rootView;
    this.menuItemGeofences = menuItemGeofences;
    this.menuItemGroups = menuItemGroups;
    this.menuItemRooms = menuItemRooms;
    this.menuItemTimers = menuItemTimers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuAutomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuAutomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the LinearLayout root, which bind
    // casts; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_menu_automation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuAutomationBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // If both menu_item_rooms and menu_item_timers are absent, the block breaks at rooms and only
    // that id appears in the message.
    missingId: {
      id = R.id.menu_item_geofences;
      SettingsItemView menuItemGeofences = ViewBindings.findChildViewById(rootView, id);
      if (menuItemGeofences == null) {
        break missingId;
      }

      id = R.id.menu_item_groups;
      SettingsItemView menuItemGroups = ViewBindings.findChildViewById(rootView, id);
      if (menuItemGroups == null) {
        break missingId;
      }

      id = R.id.menu_item_rooms;
      SettingsItemView menuItemRooms = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRooms == null) {
        break missingId;
      }

      id = R.id.menu_item_timers;
      SettingsItemView menuItemTimers = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTimers == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException rather than with the missing-view message.
      return new FragmentMenuAutomationBinding((LinearLayout) rootView, menuItemGeofences,
          menuItemGroups, menuItemRooms, menuItemTimers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
