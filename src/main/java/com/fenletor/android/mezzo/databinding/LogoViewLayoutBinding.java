/*
 * View binding for logo_view_layout, whose root view is itself a ConnectionStatusLogoView. inflate
 * creates the root and bind wraps it, so getRoot() and connectionStatusLogo are the same object.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.status.ConnectionStatusLogoView;

public final class LogoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConnectionStatusLogoView rootView;

  @NonNull
  public final ConnectionStatusLogoView connectionStatusLogo;

  private LogoViewLayoutBinding(@NonNull ConnectionStatusLogoView rootView,
      @NonNull ConnectionStatusLogoView connectionStatusLogo) {
    this.rootView = rootView;
    this.connectionStatusLogo = connectionStatusLogo;
  }

  @Override
  @NonNull
  public ConnectionStatusLogoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view itself, so the root is
    // returned rather than the parent. A true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.logo_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoViewLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null view even though it is annotated @NonNull, naming the parameter in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no child lookup, so a view from a different layout fails here
    // with a ClassCastException.
    ConnectionStatusLogoView connectionStatusLogo = (ConnectionStatusLogoView) rootView;

    return new LogoViewLayoutBinding((ConnectionStatusLogoView) rootView, connectionStatusLogo);
  }
}
