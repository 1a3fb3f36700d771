/*
 * Gives direct references to six SimplePropertyItem rows (exclude mode, include mode, network
 * health, routing update, network update and home ID) under a LinearLayout root. inflate creates
 * the tree from R.layout.fragment_zwave_settings without attaching it, attaches it by hand if
 * asked, and then passes the root to bind. bind finds each row by ID in a fixed order. It builds
 * the holder only when all six rows are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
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
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public final class FragmentZwaveSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimplePropertyItem excludeMode;

  @NonNull
  public final SimplePropertyItem includeMode;

  @NonNull
  public final SimplePropertyItem networkHealth;

  @NonNull
  public final SimplePropertyItem networkRoutingUpdate;

  @NonNull
  public final SimplePropertyItem networkUpdate;

  @NonNull
  public final SimplePropertyItem zwaveHomeId;

  /**
   * Private; the only caller is bind, after every row has been found, so the fields are never
   * null.
   */
  private FragmentZwaveSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SimplePropertyItem excludeMode, @NonNull SimplePropertyItem includeMode,
      @NonNull SimplePropertyItem networkHealth,
      @NonNull SimplePropertyItem networkRoutingUpdate,
      @NonNull SimplePropertyItem networkUpdate, @NonNull SimplePropertyItem zwaveHomeId) {
    this.rootView = rootView;
    this.excludeMode = excludeMode;
    this.includeMode = includeMode;
    this.networkHealth = networkHealth;
    this.networkRoutingUpdate = networkRoutingUpdate;
    this.networkUpdate = networkUpdate;
    this.zwaveHomeId = zwaveHomeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, the class bind casts the root to.
    return rootView;
  }

  @NonNull
  public static FragmentZwaveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZwaveSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own LinearLayout, not the parent.
    // That is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_zwave_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZwaveSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order exclude, include, health, routing update, update, home ID. The first
    // null breaks out with id left on that row's ID.
    missingId: {
      id = R.id.exclude_mode;
      // findChildViewById searches the children of rootView, not rootView itself. If rootView is
      // not a ViewGroup, every lookup returns null, and exclude_mode is the ID reported.
      SimplePropertyItem excludeMode = ViewBindings.findChildViewById(rootView, id);
      if (excludeMode == null) {
        break missingId;
      }

      id = R.id.include_mode;
      SimplePropertyItem includeMode = ViewBindings.findChildViewById(rootView, id);
      if (includeMode == null) {
        break missingId;
      }

      id = R.id.network_health;
      SimplePropertyItem networkHealth = ViewBindings.findChildViewById(rootView, id);
      if (networkHealth == null) {
        break missingId;
      }

      id = R.id.network_routing_update;
      SimplePropertyItem networkRoutingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (networkRoutingUpdate == null) {
        break missingId;
      }

      id = R.id.network_update;
      SimplePropertyItem networkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (networkUpdate == null) {
        break missingId;
      }

      id = R.id.zwave_home_id;
      SimplePropertyItem zwaveHomeId = ViewBindings.findChildViewById(rootView, id);
      if (zwaveHomeId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated top view is not a LinearLayout.
      return new FragmentZwaveSettingsBinding((LinearLayout) rootView, excludeMode, includeMode,
          networkHealth, networkRoutingUpdate, networkUpdate, zwaveHomeId);
    }
    // Converts the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
