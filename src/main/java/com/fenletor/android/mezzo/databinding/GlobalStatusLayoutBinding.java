/*
 * Binds the `global_status_layout` view tree to typed references for its root and two indicator
 * views. The inflate calls create the tree and then pass it to `bind`. `bind` looks up each
 * indicator under the root and either builds the holder or throws, naming the first id it cannot
 * find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class GlobalStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusIndicatorLeft;

  @NonNull
  public final View statusIndicatorRight;

  /**
   * Only `bind` calls this, once both children have been found.
   */
  private GlobalStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View statusIndicatorLeft, @NonNull View statusIndicatorRight) {
    this.rootView = rootView;
    this.statusIndicatorLeft = statusIndicatorLeft;
    this.statusIndicatorRight = statusIndicatorRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so `bind` sees it as a standalone root. When
    // `attachToParent` is true, `parent` must be non-null or `addView` throws.
    View root = inflater.inflate(R.layout.global_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out of this block with `id` still holding the id that failed, so
    // the error reports that view.
    missingId: {
      id = R.id.status_indicator_left;
      View statusIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.status_indicator_right;
      View statusIndicatorRight = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorRight == null) {
        break missingId;
      }

      // The root is cast to `LinearLayout`, so a root of any other type throws
      // `ClassCastException`.
      return new GlobalStatusLayoutBinding((LinearLayout) rootView, statusIndicatorLeft,
          statusIndicatorRight);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
