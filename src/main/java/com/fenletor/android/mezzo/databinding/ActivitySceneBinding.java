/*
 * Exposes the status view, toolbar and navigation host container of activity_scene as typed fields
 * over a LinearLayout root. inflate creates the tree and defers to bind. bind finds the three
 * children by id in order and builds the binding only when all are present, otherwise throwing
 * with the name of the first absent id.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.status.GlobalStatusView;

public final class ActivitySceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlobalStatusView globalStatusView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySceneBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalStatusView globalStatusView, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.globalStatusView = globalStatusView;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a break it identifies the view not found, e.g.
    // R.id.toolbar when the first two exist.
    int id;
    missingId: {
      id = R.id.globalStatusView;
      GlobalStatusView globalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (globalStatusView == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast here, which throws ClassCastException if activity_scene's root is
      // not a LinearLayout.
      return new ActivitySceneBinding((LinearLayout) rootView, globalStatusView, navHostFragment,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
