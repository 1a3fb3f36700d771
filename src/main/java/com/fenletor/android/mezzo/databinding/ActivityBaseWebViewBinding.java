/*
 * View binding for the web view screen, with a FrameLayout root that holds a progress bar, a
 * swipe-to-refresh layout and a MezzoWebView. inflate creates the detached tree and bind finds the
 * three views by id. Any missing view stops bind with a NullPointerException that names its
 * resource.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.MezzoWebView;

/**
 * The type Data bindings for {@link R.layout#activity_base_web_view Activity Base Web View} layout resource file.
 *
 */
public final class ActivityBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The progress bar from progress bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The swipe refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * The mezzo web view.
   */
  @NonNull
  public final MezzoWebView webView;

  /**
   * Private constructor, called only by bind once all three views were found.
   */
  private ActivityBaseWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipe,
      @NonNull MezzoWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.swipe = swipe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the XML layout parameters on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here, which keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_base_web_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      // The id is progress_bar in snake_case, while the field is progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic lookup casts to MezzoWebView, so the layout's web_view must be that class or a
      // ClassCastException follows.
      MezzoWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout as the layout's outer element.
      return new ActivityBaseWebViewBinding((FrameLayout) rootView, progressBar, swipe, webView);
    }
    // id here is the one that failed, e.g. R.id.swipe when the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
