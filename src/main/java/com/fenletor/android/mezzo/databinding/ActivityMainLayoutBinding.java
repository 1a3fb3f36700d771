/*
 * Holds typed references to the fragment container and tab bar in activity_main_layout, together
 * with its LinearLayout root. inflate builds the view tree and passes it to bind. bind looks each
 * child up by id in a fixed order and constructs the binding only if both are found; otherwise it
 * throws, naming the first id it could not find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.TabBar;

public final class ActivityMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final TabBar tabBar;

  private ActivityMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView content, @NonNull TabBar tabBar) {
    this.rootView = rootView;
    this.content = content;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; attaching is
    // then done by hand with addView when asked.
    View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view not found, e.g.
    // R.id.tab_bar when content exists but the tab bar does not.
    int id;
    missingId: {
      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMainLayoutBinding((LinearLayout) rootView, content, tabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
