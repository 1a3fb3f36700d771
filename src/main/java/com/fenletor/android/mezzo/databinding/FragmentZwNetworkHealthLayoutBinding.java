/*
 * Keeps references to the network-health layout's views: a root LinearLayout, a MaterialTextView
 * and a RecyclerView. inflate builds the layout and hands its root to bind. bind can also be
 * called directly on an existing root. bind finds each required view by id and throws
 * NullPointerException naming the first absent one, so a returned binding has no null fields.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The Z-Wave devices that failed the network health check, or the text shown when there are none.
 */
public final class FragmentZwNetworkHealthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView emptyStateText;

  @NonNull
  public final RecyclerView list;

  /**
   * Private; instances come only from bind, once both views are confirmed present.
   */
  private FragmentZwNetworkHealthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView emptyStateText,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.emptyStateText = emptyStateText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZwNetworkHealthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZwNetworkHealthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is done separately below so that inflate
    // returns the layout root rather than the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_zw_network_health_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZwNetworkHealthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it names the missing view.
    // emptyStateText is checked first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.emptyStateText;
      MaterialTextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentZwNetworkHealthLayoutBinding((LinearLayout) rootView, emptyStateText, list);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
