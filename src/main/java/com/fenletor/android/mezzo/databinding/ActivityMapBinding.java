/*
 * Binds the close, yes and no controls, the map fragment container and the two layouts of
 * activity_map, so callers get them as typed fields instead of by id lookups. inflate creates the
 * tree and forwards it to bind. bind searches the root's descendants for six ids in turn and stops
 * at the first lookup that returns null. Two fields, rootView_ and rootView, end up holding the
 * same root LinearLayout: getRoot returns the first, while the second is a public field.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnMapClose;

  @NonNull
  public final MaterialTextView btnMapNo;

  @NonNull
  public final MaterialTextView btnMapYes;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Same object as rootView_, taken from the root itself rather than found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout topLayout;

  private ActivityMapBinding(@NonNull LinearLayout rootView_, @NonNull ImageView btnMapClose,
      @NonNull MaterialTextView btnMapNo, @NonNull MaterialTextView btnMapYes,
      @NonNull LinearLayout buttonsLayout, @NonNull FragmentContainerView map,
      @NonNull LinearLayout rootView, @NonNull FrameLayout topLayout) {
    this.rootView_ = rootView_;
    this.btnMapClose = btnMapClose;
    this.btnMapNo = btnMapNo;
    this.btnMapYes = btnMapYes;
    this.buttonsLayout = buttonsLayout;
    this.map = map;
    this.rootView = rootView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below with addView if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception below can report which one was not found,
    // e.g. R.id.btn_map_yes if both earlier buttons were found.
    int id;
    missingId: {
      id = R.id.btn_map_close;
      ImageView btnMapClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMapClose == null) {
        break missingId;
      }

      id = R.id.btn_map_no;
      MaterialTextView btnMapNo = ViewBindings.findChildViewById(rootView, id);
      if (btnMapNo == null) {
        break missingId;
      }

      id = R.id.btn_map_yes;
      MaterialTextView btnMapYes = ViewBindings.findChildViewById(rootView, id);
      if (btnMapYes == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The root doubles as the rootView field; it needs no lookup, so this step cannot cause a
      // break.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityMapBinding((LinearLayout) rootView, btnMapClose, btnMapNo, btnMapYes,
          buttonsLayout, map, rootView_, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is raised here explicitly, not by a null dereference, and its
    // message carries the resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
