/*
 * Holds typed references to the zwave_config_params_fragment layout. Its SwipeRefreshLayout root
 * wraps a list, a noParamsText view, and a progress indicator with its text and a ConstraintLayout
 * Group. inflate builds the tree and calls bind, which finds the five children in order and then
 * uses the root itself as the refresh field.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ZwaveConfigParamsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView noParamsText;

  /**
   * A Group is a ConstraintLayout helper that is itself a View with its own id, so it is found by
   * the same child lookup as the other views.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView progressText;

  /**
   * refresh and rootView refer to the same SwipeRefreshLayout instance, so getRoot and refresh are
   * interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  private ZwaveConfigParamsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull MaterialTextView noParamsText,
      @NonNull Group progressGroup, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialTextView progressText, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.list = list;
    this.noParamsText = noParamsText;
    this.progressGroup = progressGroup;
    this.progressIndicator = progressIndicator;
    this.progressText = progressText;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwaveConfigParamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwaveConfigParamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the root's layout_ attributes get no
    // LayoutParams from a parent.
    View root = inflater.inflate(R.layout.zwave_config_params_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwaveConfigParamsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five child lookups stop at the first null, and the label jump reports that view. For
      // example, a layout missing both list and progressText names list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noParamsText;
      MaterialTextView noParamsText = ViewBindings.findChildViewById(rootView, id);
      if (noParamsText == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a
      // SwipeRefreshLayout fails with ClassCastException rather than the missing-view message.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      return new ZwaveConfigParamsFragmentBinding((SwipeRefreshLayout) rootView, list, noParamsText,
          progressGroup, progressIndicator, progressText, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
