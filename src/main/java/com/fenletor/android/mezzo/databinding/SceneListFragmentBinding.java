/*
 * Binds the scene list fragment layout: a CoordinatorLayout root with a floating action button, a
 * swipe-to-refresh container, the scene RecyclerView and a text shown for the empty case. Both
 * inflate overloads end in bind, which finds the four children in order and throws naming the
 * first missing id. A returned binding therefore always has all four fields set.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class SceneListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Swipe-to-refresh container; this binding sets no refresh listener, so the caller wires it.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView sceneList;

  @NonNull
  public final MaterialTextView tvNoScenes;

  private SceneListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView sceneList, @NonNull MaterialTextView tvNoScenes) {
    this.rootView = rootView;
    this.fab = fab;
    this.refresh = refresh;
    this.sceneList = sceneList;
    this.tvNoScenes = tvNoScenes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment layout is inflated without attaching; parent only shapes layout params, and
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scene_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneListFragmentBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Order is fab, refresh, sceneList, tv_no_scenes; if refresh and sceneList were both missing,
    // the error names refresh.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sceneList;
      RecyclerView sceneList = ViewBindings.findChildViewById(rootView, id);
      if (sceneList == null) {
        break missingId;
      }

      // The id is tv_no_scenes while the field is tvNoScenes, so search by the id name when
      // editing the layout.
      id = R.id.tv_no_scenes;
      MaterialTextView tvNoScenes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScenes == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout.
      return new SceneListFragmentBinding((CoordinatorLayout) rootView, fab, refresh, sceneList,
          tvNoScenes);
    }
    // id holds the child that stopped the block, and getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
