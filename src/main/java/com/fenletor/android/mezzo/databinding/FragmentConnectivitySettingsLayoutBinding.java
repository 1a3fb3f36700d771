/*
 * Builds typed references to the views of the connectivity settings screen. The inflate overloads
 * create the tree from R.layout.fragment_connectivity_settings_layout and hand it to bind. bind
 * looks up each required child by ID and passes the views to the private constructor. The
 * constructor is private, so every instance comes from a full pass of bind. The fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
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
import com.fenletor.android.mezzo.mvi.view.custom.MezzoItemSwitchView;
import com.fenletor.android.mezzo.mvi.view.custom.MezzoItemView;
import com.fenletor.android.mezzo.mvp.view.view.items.HubWifiStatusPropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.items.LeftImagePropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.settings.CellularStrengthItem;

public final class FragmentConnectivitySettingsLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind passes the same object as
   * networkFragmentSwipe, so both fields refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MezzoItemSwitchView cellularAntenna;

  @NonNull
  public final LeftImagePropertyItem cellularAntennaNcGen2;

  @NonNull
  public final LeftImagePropertyItem cellularOperationMode;

  @NonNull
  public final CellularStrengthItem cellularStrength;

  @NonNull
  public final MezzoItemView cloudConnectionMethodType;

  @NonNull
  public final HubWifiStatusPropertyItem homeWifi;

  /**
   * This field is not found by ID lookup: bind casts the root itself into it.
   */
  @NonNull
  public final SwipeRefreshLayout networkFragmentSwipe;

  @NonNull
  public final LeftImagePropertyItem networkSettings;

  /**
   * Reached only from bind after every lookup has returned a view, so no field is ever null.
   */
  private FragmentConnectivitySettingsLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MezzoItemSwitchView cellularAntenna,
      @NonNull LeftImagePropertyItem cellularAntennaNcGen2,
      @NonNull LeftImagePropertyItem cellularOperationMode,
      @NonNull CellularStrengthItem cellularStrength,
      @NonNull MezzoItemView cloudConnectionMethodType, @NonNull HubWifiStatusPropertyItem homeWifi,
      @NonNull SwipeRefreshLayout networkFragmentSwipe,
      @NonNull LeftImagePropertyItem networkSettings) {
    this.rootView = rootView;
    this.cellularAntenna = cellularAntenna;
    this.cellularAntennaNcGen2 = cellularAntennaNcGen2;
    this.cellularOperationMode = cellularOperationMode;
    this.cellularStrength = cellularStrength;
    this.cloudConnectionMethodType = cloudConnectionMethodType;
    this.homeWifi = homeWifi;
    this.networkFragmentSwipe = networkFragmentSwipe;
    this.networkSettings = networkSettings;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectivitySettingsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still uses the parent to build the root's layout
    // params. Attaching is done by the addView below, so when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_connectivity_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectivitySettingsLayoutBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so a break leaves it naming the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and only a full
    // pass reaches the return. Lookups run in the order written, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.cellular_antenna;
      // findChildViewById searches the descendants of rootView. If a view of another type sits
      // under this ID, the assignment fails with ClassCastException instead of yielding null.
      MezzoItemSwitchView cellularAntenna = ViewBindings.findChildViewById(rootView, id);
      if (cellularAntenna == null) {
        break missingId;
      }

      id = R.id.cellular_antenna_nc_gen2;
      LeftImagePropertyItem cellularAntennaNcGen2 = ViewBindings.findChildViewById(rootView, id);
      if (cellularAntennaNcGen2 == null) {
        break missingId;
      }

      id = R.id.cellular_operation_mode;
      LeftImagePropertyItem cellularOperationMode = ViewBindings.findChildViewById(rootView, id);
      if (cellularOperationMode == null) {
        break missingId;
      }

      id = R.id.cellular_strength;
      CellularStrengthItem cellularStrength = ViewBindings.findChildViewById(rootView, id);
      if (cellularStrength == null) {
        break missingId;
      }

      id = R.id.cloud_connection_method_type;
      MezzoItemView cloudConnectionMethodType = ViewBindings.findChildViewById(rootView, id);
      if (cloudConnectionMethodType == null) {
        break missingId;
      }

      id = R.id.home_wifi;
      HubWifiStatusPropertyItem homeWifi = ViewBindings.findChildViewById(rootView, id);
      if (homeWifi == null) {
        break missingId;
      }

      // The root is taken as is rather than looked up, so this cast throws ClassCastException if
      // the layout's top view is not a SwipeRefreshLayout.
      SwipeRefreshLayout networkFragmentSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.network_settings;
      LeftImagePropertyItem networkSettings = ViewBindings.findChildViewById(rootView, id);
      if (networkSettings == null) {
        break missingId;
      }

      return new FragmentConnectivitySettingsLayoutBinding((SwipeRefreshLayout) rootView,
          cellularAntenna, cellularAntennaNcGen2, cellularOperationMode, cellularStrength,
          cloudConnectionMethodType, homeWifi, networkFragmentSwipe, networkSettings);
    }
    // Example: if cellular_strength is absent, id still holds R.id.cellular_strength.
    // getResourceName returns a name of the form "<package>:id/cellular_strength", and the
    // exception message appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
