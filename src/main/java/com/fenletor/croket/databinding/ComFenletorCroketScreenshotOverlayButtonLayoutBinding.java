/*
 * Binds the screenshot overlay button layout, a RelativeLayout root with one required ImageView.
 * inflate builds the tree, and bind finds the view by ID, throwing a NullPointerException with its
 * resource name when it is absent.
 */
package com.fenletor.croket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.croket.R;

public final class ComFenletorCroketScreenshotOverlayButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView screenshotButton;

  private ComFenletorCroketScreenshotOverlayButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView screenshotButton) {
    this.rootView = rootView;
    this.screenshotButton = screenshotButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static ComFenletorCroketScreenshotOverlayButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFenletorCroketScreenshotOverlayButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. With attachToParent
    // it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.com_fenletor_croket_screenshot_overlay_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFenletorCroketScreenshotOverlayButtonLayoutBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; the missing case throws directly.
    int id = R.id.screenshot_button;
    ImageView screenshotButton = ViewBindings.findChildViewById(rootView, id);
    if (screenshotButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a RelativeLayout.
    return new ComFenletorCroketScreenshotOverlayButtonLayoutBinding((RelativeLayout) rootView,
        screenshotButton);
  }
}
