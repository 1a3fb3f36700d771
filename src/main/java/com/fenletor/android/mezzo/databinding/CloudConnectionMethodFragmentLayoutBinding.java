/*
 * Binds the cloud connection method screen: a ScrollView root holding eight SimplePropertyItem
 * rows, one per connection option, such as auto, cellular, ethernet, none, dual port and three TCP
 * variants. Both inflate overloads build the root and delegate to bind. bind resolves every row by
 * ID in a fixed order, then casts the root to ScrollView. If any row is missing it throws a
 * NullPointerException naming that row's ID. The binding stores only view references; nothing here
 * selects a method or tracks which row is chosen.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public final class CloudConnectionMethodFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimplePropertyItem connectionMethodAuto;

  @NonNull
  public final SimplePropertyItem connectionMethodCellular;

  @NonNull
  public final SimplePropertyItem connectionMethodDualPort;

  @NonNull
  public final SimplePropertyItem connectionMethodEthernet;

  @NonNull
  public final SimplePropertyItem connectionMethodNone;

  @NonNull
  public final SimplePropertyItem connectionMethodTcpCellular;

  @NonNull
  public final SimplePropertyItem connectionMethodTcpEthernet;

  @NonNull
  public final SimplePropertyItem connectionMethodTcpEthernetCellular;

  /**
   * scroll is the root itself, not a separate child, so scroll and getRoot() return the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView scroll;

  private CloudConnectionMethodFragmentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull SimplePropertyItem connectionMethodAuto,
      @NonNull SimplePropertyItem connectionMethodCellular,
      @NonNull SimplePropertyItem connectionMethodDualPort,
      @NonNull SimplePropertyItem connectionMethodEthernet,
      @NonNull SimplePropertyItem connectionMethodNone,
      @NonNull SimplePropertyItem connectionMethodTcpCellular,
      @NonNull SimplePropertyItem connectionMethodTcpEthernet,
      @NonNull SimplePropertyItem connectionMethodTcpEthernetCellular,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.connectionMethodAuto = connectionMethodAuto;
    this.connectionMethodCellular = connectionMethodCellular;
    this.connectionMethodDualPort = connectionMethodDualPort;
    this.connectionMethodEthernet = connectionMethodEthernet;
    this.connectionMethodNone = connectionMethodNone;
    this.connectionMethodTcpCellular = connectionMethodTcpCellular;
    this.connectionMethodTcpEthernet = connectionMethodTcpEthernet;
    this.connectionMethodTcpEthernetCellular = connectionMethodTcpEthernetCellular;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudConnectionMethodFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, which fits a fragment that returns the root from its
    // view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudConnectionMethodFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_connection_method_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudConnectionMethodFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the error report below.
    int id;
    // Each of the eight rows must exist. They are checked in declaration order from auto to
    // tcp_ethernet_cellular, so if only connection_method_none is absent, the first four lookups
    // pass and the fifth breaks out with id set to connection_method_none.
    missingId: {
      id = R.id.connection_method_auto;
      SimplePropertyItem connectionMethodAuto = ViewBindings.findChildViewById(rootView, id);
      if (connectionMethodAuto == null) {
        break missingId;
      }

      id = R.id.connection_method_cellular;
      SimplePropertyItem connectionMethodCellular = ViewBindings.findChildViewById(rootView, id);
      if (connectionMethodCellular == null) {
        break missingId;
      }

      id = R.id.connection_method_dual_port;
      SimplePropertyItem connectionMethodDualPort = ViewBindings.findChildViewById(rootView, id);
      if (connectionMethodDualPort == null) {
        break missingId;
      }

      id = R.id.connection_method_ethernet;
      SimplePropertyItem connectionMethodEthernet = ViewBindings.findChildViewById(rootView, id);
      if (connectionMethodEthernet == null) {
        break missingId;
      }

      id = R.id.connection_method_none;
      SimplePropertyItem connectionMethodNone = ViewBindings.findChildViewById(rootView, id);
      if (connectionMethodNone == null) {
        break missingId;
      }

      id = R.id.connection_method_tcp_cellular;
      SimplePropertyItem connectionMethodTcpCellular = ViewBindings.findChildViewById(rootView, id);
      if (connectionMethodTcpCellular == null) {
        break missingId;
      }

      id = R.id.connection_method_tcp_ethernet;
      SimplePropertyItem connectionMethodTcpEthernet = ViewBindings.findChildViewById(rootView, id);
      if (connectionMethodTcpEthernet == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all eight rows were found, and the remaining
      // code can only fail on the root cast.
      id = R.id.connection_method_tcp_ethernet_cellular;
      SimplePropertyItem connectionMethodTcpEthernetCellular = ViewBindings.findChildViewById(rootView, id);
      if (connectionMethodTcpEthernetCellular == null) {
        break missingId;
      }

      // scroll needs no lookup because it is the root. The cast throws ClassCastException if the
      // layout's root is not a ScrollView, and that happens outside the labelled error path.
      ScrollView scroll = (ScrollView) rootView;

      // The root is cast again for the first argument, so rootView and scroll end up as the same
      // instance.
      return new CloudConnectionMethodFragmentLayoutBinding((ScrollView) rootView,
          connectionMethodAuto, connectionMethodCellular, connectionMethodDualPort,
          connectionMethodEthernet, connectionMethodNone, connectionMethodTcpCellular,
          connectionMethodTcpEthernet, connectionMethodTcpEthernetCellular, scroll);
    }
    // Reached only through a break, so id always names an ID whose lookup returned null;
    // getResourceName turns it into a "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
