/*
 * Holds typed references to the views of the cloud_connection_method_fragment layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind casts the root and looks up the
 * list, then either returns a binding with every field set or throws, so callers never see a
 * partial binding.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class CloudConnectionMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCloudConnectionMethod;

  private CloudConnectionMethodFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvCloudConnectionMethod) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvCloudConnectionMethod = rvCloudConnectionMethod;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudConnectionMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudConnectionMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added by hand
    // below, which means a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cloud_connection_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudConnectionMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The refresh view is the root itself, so it is cast instead of searched for by id.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_cloud_connection_method;
      RecyclerView rvCloudConnectionMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvCloudConnectionMethod == null) {
        break missingId;
      }

      return new CloudConnectionMethodFragmentBinding((SwipeRefreshLayout) rootView, refresh,
          rvCloudConnectionMethod);
    }
    // id still holds the id whose lookup failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
