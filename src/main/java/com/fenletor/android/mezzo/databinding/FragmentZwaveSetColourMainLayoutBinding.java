/*
 * Holds the root LinearLayout, ViewPager2 and TabLayout of the colour-setting main layout. inflate
 * inflates the layout and passes its root to bind, and bind also serves roots inflated elsewhere.
 * bind fetches each view by id and throws as soon as one is missing, so every field of a returned
 * binding is set.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.fenletor.android.mezzo.R;

/**
 * View references for fragment_zwave_set_colour_main_layout.
 */
public final class FragmentZwaveSetColourMainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private so that bind, which has found both views, is the only way to create an instance.
   */
  private FragmentZwaveSetColourMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZwaveSetColourMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZwaveSetColourMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Inflating with attach false returns this layout's
    // root, which is added manually below if asked; a null parent with attachToParent true would
    // fail there.
    View root = inflater.inflate(R.layout.fragment_zwave_set_colour_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZwaveSetColourMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being sought, so after a break the exception names the first missing view;
    // pager is looked up before tab_layout.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentZwaveSetColourMainLayoutBinding((LinearLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
