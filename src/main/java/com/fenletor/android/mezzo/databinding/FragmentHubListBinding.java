/*
 * Binds the hub list layout, which has a ConstraintLayout root, to two empty-list texts, a
 * RecyclerView, an info icon, a floating action button and a SwipeRefreshLayout. The inflate
 * overloads inflate the layout unattached, add the root to parent on request, and then call bind.
 * bind returns an instance only when all six ids resolve; otherwise it throws for the first
 * missing id. Every field is final and non-null once the instance is built.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentHubListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyListText1;

  @NonNull
  public final MaterialTextView emptyListText2;

  /**
   * Its id is hubList in camel case, unlike the snake_case ids of the other five views, so the
   * layout must use that exact spelling.
   */
  @NonNull
  public final RecyclerView hubList;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final FloatingActionButton plusButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Only bind calls this private constructor, and only after all six views were found.
   */
  private FragmentHubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyListText1, @NonNull MaterialTextView emptyListText2,
      @NonNull RecyclerView hubList, @NonNull ImageView infoIcon,
      @NonNull FloatingActionButton plusButton, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyListText1 = emptyListText1;
    this.emptyListText2 = emptyListText2;
    this.hubList = hubList;
    this.infoIcon = infoIcon;
    this.plusButton = plusButton;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater never attaches, so addView
   * is the single attachment, and bind runs after it.
   */
  @NonNull
  public static FragmentHubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_list_text_1;
      MaterialTextView emptyListText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText1 == null) {
        break missingId;
      }

      id = R.id.empty_list_text_2;
      MaterialTextView emptyListText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText2 == null) {
        break missingId;
      }

      id = R.id.hubList;
      RecyclerView hubList = ViewBindings.findChildViewById(rootView, id);
      if (hubList == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.plus_button;
      FloatingActionButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six views
      // were found.
      return new FragmentHubListBinding((ConstraintLayout) rootView, emptyListText1, emptyListText2,
          hubList, infoIcon, plusButton, refreshLayout);
    }
    // Reached only after a break, so id names the missing view, e.g.
    // "com.fenletor.android.mezzo:id/plus_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
