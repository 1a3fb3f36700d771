/*
 * Gives typed access to the splash-screen layout, whose root RelativeLayout holds a VideoView. The
 * inflate overloads create the hierarchy and delegate to bind. bind checks that the video view
 * exists and otherwise fails with the missing id's resource name.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView splashScreenMovieView;

  @NonNull
  public final RelativeLayout splashScreenRootLayout;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView splashScreenMovieView, @NonNull RelativeLayout splashScreenRootLayout) {
    this.rootView = rootView;
    this.splashScreenMovieView = splashScreenMovieView;
    this.splashScreenRootLayout = splashScreenRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets bind always receive
    // the layout's own root rather than the parent; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, leaving id set to the missing view's
    // id for the error message after it.
    missingId: {
      id = R.id.splash_screen_movie_view;
      VideoView splashScreenMovieView = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenMovieView == null) {
        break missingId;
      }

      // The root itself is exposed a second time under this name, so no child lookup is done for
      // it.
      RelativeLayout splashScreenRootLayout = (RelativeLayout) rootView;

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, splashScreenMovieView,
          splashScreenRootLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
