/*
 * Holds typed references to the zwave_details_activity layout: a ConstraintLayout root with a
 * GlobalStatusView, a FragmentContainerView and a MaterialToolbar. inflate creates the tree and
 * passes it to bind, which looks up the three views in order. bind returns a full binding, or
 * throws as soon as one view is missing.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.status.GlobalStatusView;

public final class ZwaveDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlobalStatusView globalStatusView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private ZwaveDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalStatusView globalStatusView, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.globalStatusView = globalStatusView;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwaveDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwaveDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView below, which requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zwave_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwaveDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides the error: with both globalStatusView and toolbar missing,
      // the message names globalStatusView.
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

      // The ConstraintLayout cast runs only after all three views are found, so a different root
      // type throws ClassCastException instead of the missing-view error.
      return new ZwaveDetailsActivityBinding((ConstraintLayout) rootView, globalStatusView,
          navHostFragment, toolbar);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
