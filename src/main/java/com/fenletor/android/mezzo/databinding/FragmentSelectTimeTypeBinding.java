/*
 * Wraps the fragment_select_time_type layout, whose LinearLayout root holds four SceneOptionButton
 * views. inflate creates the view tree and passes the root to bind. bind looks up the four ids in
 * the order date, day, it, time, and builds the binding only when each is found; otherwise it
 * throws for the first one absent.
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
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton;

public final class FragmentSelectTimeTypeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SceneOptionButton dateIsButton;

  @NonNull
  public final SceneOptionButton dayIsButton;

  @NonNull
  public final SceneOptionButton itIsButton;

  @NonNull
  public final SceneOptionButton timeIsButton;

  private FragmentSelectTimeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SceneOptionButton dateIsButton, @NonNull SceneOptionButton dayIsButton,
      @NonNull SceneOptionButton itIsButton, @NonNull SceneOptionButton timeIsButton) {
    this.rootView = rootView;
    this.dateIsButton = dateIsButton;
    this.dayIsButton = dayIsButton;
    this.itIsButton = itIsButton;
    this.timeIsButton = timeIsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentSelectTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the value handed to bind
    // is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_select_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTimeTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks to the error path
    // with that id still set.
    missingId: {
      id = R.id.dateIsButton;
      SceneOptionButton dateIsButton = ViewBindings.findChildViewById(rootView, id);
      if (dateIsButton == null) {
        break missingId;
      }

      id = R.id.dayIsButton;
      SceneOptionButton dayIsButton = ViewBindings.findChildViewById(rootView, id);
      if (dayIsButton == null) {
        break missingId;
      }

      id = R.id.itIsButton;
      SceneOptionButton itIsButton = ViewBindings.findChildViewById(rootView, id);
      if (itIsButton == null) {
        break missingId;
      }

      id = R.id.timeIsButton;
      SceneOptionButton timeIsButton = ViewBindings.findChildViewById(rootView, id);
      if (timeIsButton == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentSelectTimeTypeBinding((LinearLayout) rootView, dateIsButton, dayIsButton,
          itIsButton, timeIsButton);
    }
    // getResourceName gives the package, type and entry name, so a missing day button reads
    // "com.fenletor.android.mezzo:id/dayIsButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
