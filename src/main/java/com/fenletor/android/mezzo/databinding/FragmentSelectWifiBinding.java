/*
 * Wraps the fragment_select_wifi layout: a SwipeRefreshLayout, a searching text and a RecyclerView
 * listing networks, under a ConstraintLayout root. inflate builds the view tree without attaching
 * it, adds it to the parent only if asked, then calls bind. bind either returns a binding with all
 * three views or throws.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentSelectWifiBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The field names are camelCase forms of the snake_case ids text_searching and wifi_list that
   * bind looks up.
   */
  @NonNull
  public final MaterialTextView textSearching;

  @NonNull
  public final RecyclerView wifiList;

  private FragmentSelectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refresh, @NonNull MaterialTextView textSearching,
      @NonNull RecyclerView wifiList) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.textSearching = textSearching;
    this.wifiList = wifiList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the inflated root is what bind receives, and the parent gets it
    // only through addView below.
    View root = inflater.inflate(R.layout.fragment_select_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent view in the order refresh, searching text, list. The thrown message
   * names that id, e.g. "com.fenletor.android.mezzo:id/wifi_list".
   */
  @NonNull
  public static FragmentSelectWifiBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.text_searching;
      MaterialTextView textSearching = ViewBindings.findChildViewById(rootView, id);
      if (textSearching == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and raises ClassCastException for any other
      // type.
      return new FragmentSelectWifiBinding((ConstraintLayout) rootView, refresh, textSearching,
          wifiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before the constructor runs, so a binding is never returned with a
    // view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
