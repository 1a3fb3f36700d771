/*
 * Binds the rectangle_view_layout layout, whose root must be a FrameLayout holding an ImageView
 * with the id rectangle. Both inflate methods end in bind, which looks the image up once and keeps
 * it in a public final field beside the root.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

/**
 * The single image of a status view.
 */
public final class RectangleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rectangle;

  private RectangleViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rectangle) {
    this.rootView = rootView;
    this.rectangle = rectangle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false and added afterwards, so parent only
    // supplies layout params and bind gets the layout's own root. With attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.rectangle_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangleViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the block, and the id left in id is named in the
    // NullPointerException. A root that is not a FrameLayout fails the cast instead.
    missingId: {
      id = R.id.rectangle;
      ImageView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      return new RectangleViewLayoutBinding((FrameLayout) rootView, rectangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
