/*
 * Holds typed references to the eight colored circle ImageViews of the default_color_set layout.
 * Unlike the other bindings here, it cannot inflate detached: inflate requires a parent, inflates
 * the layout straight into it and binds the parent itself, so the root is the caller's ViewGroup
 * typed as plain View. bind looks up the circles in the order blue, green, orange, pink, purple,
 * red, white, yellow and throws at the first missing one.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class DefaultColorSetBinding implements ViewBinding {
  /**
   * The view the circles were found under; after inflate this is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView blueCircleImageView;

  @NonNull
  public final ImageView greenCircleImageView;

  @NonNull
  public final ImageView orangeCircleImageView;

  @NonNull
  public final ImageView pinkCircleImageView;

  @NonNull
  public final ImageView purpleCircleImageView;

  @NonNull
  public final ImageView redCircleImageView;

  @NonNull
  public final ImageView whiteCircleImageView;

  @NonNull
  public final ImageView yellowCircleImageView;

  /**
   * Only bind calls this, after all eight circles are found.
   */
  private DefaultColorSetBinding(@NonNull View rootView, @NonNull ImageView blueCircleImageView,
      @NonNull ImageView greenCircleImageView, @NonNull ImageView orangeCircleImageView,
      @NonNull ImageView pinkCircleImageView, @NonNull ImageView purpleCircleImageView,
      @NonNull ImageView redCircleImageView, @NonNull ImageView whiteCircleImageView,
      @NonNull ImageView yellowCircleImageView) {
    this.rootView = rootView;
    this.blueCircleImageView = blueCircleImageView;
    this.greenCircleImageView = greenCircleImageView;
    this.orangeCircleImageView = orangeCircleImageView;
    this.pinkCircleImageView = pinkCircleImageView;
    this.purpleCircleImageView = purpleCircleImageView;
    this.redCircleImageView = redCircleImageView;
    this.whiteCircleImageView = whiteCircleImageView;
    this.yellowCircleImageView = yellowCircleImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultColorSetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the @NonNull parameter at run time and reports a null parent as a
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views are added into
    // parent and parent is returned; that return value is not needed.
    inflater.inflate(R.layout.default_color_set, parent);
    // Binds parent because the circles are now among its descendants.
    return bind(parent);
  }

  @NonNull
  public static DefaultColorSetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.blueCircleImageView;
      ImageView blueCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (blueCircleImageView == null) {
        break missingId;
      }

      id = R.id.greenCircleImageView;
      ImageView greenCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (greenCircleImageView == null) {
        break missingId;
      }

      id = R.id.orangeCircleImageView;
      ImageView orangeCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (orangeCircleImageView == null) {
        break missingId;
      }

      id = R.id.pinkCircleImageView;
      ImageView pinkCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinkCircleImageView == null) {
        break missingId;
      }

      id = R.id.purpleCircleImageView;
      ImageView purpleCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (purpleCircleImageView == null) {
        break missingId;
      }

      id = R.id.redCircleImageView;
      ImageView redCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (redCircleImageView == null) {
        break missingId;
      }

      id = R.id.whiteCircleImageView;
      ImageView whiteCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (whiteCircleImageView == null) {
        break missingId;
      }

      id = R.id.yellowCircleImageView;
      ImageView yellowCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (yellowCircleImageView == null) {
        break missingId;
      }

      // No cast is needed because rootView is typed as View.
      return new DefaultColorSetBinding(rootView, blueCircleImageView, greenCircleImageView,
          orangeCircleImageView, pinkCircleImageView, purpleCircleImageView, redCircleImageView,
          whiteCircleImageView, yellowCircleImageView);
    }
    // For example, if only whiteCircleImageView is missing, the first six lookups succeed and the
    // message names the white circle's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
