/*
 * Binds the hub activation layout, which has a ConstraintLayout root, to an activate button, a
 * text view, a progress bar and a ScrollView. The inflate overloads inflate the layout unattached,
 * add it to parent when asked, and pass the root to bind. bind returns an instance only after all
 * four ids resolve; otherwise it throws for the first one missing.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentHubActivationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  @NonNull
  public final MaterialTextView bulletList;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The constructor is private and called only from bind, after every argument was found, so each
   * field stays non-null for the life of the instance.
   */
  private FragmentHubActivationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activateButton, @NonNull MaterialTextView bulletList,
      @NonNull MaterialProgressBar progressBar, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.bulletList = bulletList;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubActivationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHubActivationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hub_activation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubActivationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.activate_button;
      MaterialButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.bullet_list;
      MaterialTextView bulletList = ViewBindings.findChildViewById(rootView, id);
      if (bulletList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentHubActivationLayoutBinding((ConstraintLayout) rootView, activateButton,
          bulletList, progressBar, scrollView);
    }
    // id holds the first unresolved id, and getResourceName turns it into a name of the form
    // package:id/entry, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
