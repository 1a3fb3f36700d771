/*
 * Wraps the fragment_select_users layout: a LinearLayout root with a plain View named line, title
 * and subtitle texts, a RecyclerView for users and a next button. inflate inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind checks the ids in the order
 * line, nextButton, subTitleText, titleText, usersRecycler. It returns a binding only when all
 * five are found and throws for the first missing one.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentSelectUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialTextView subTitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RecyclerView usersRecycler;

  /**
   * Private; its arguments come only from bind, after each has passed a null check.
   */
  private FragmentSelectUsersBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull MaterialButton nextButton, @NonNull MaterialTextView subTitleText,
      @NonNull MaterialTextView titleText, @NonNull RecyclerView usersRecycler) {
    this.rootView = rootView;
    this.line = line;
    this.nextButton = nextButton;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.usersRecycler = usersRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentSelectUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectUsersBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips every later lookup and goes straight to the error path.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      MaterialTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.usersRecycler;
      RecyclerView usersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (usersRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSelectUsersBinding((LinearLayout) rootView, line, nextButton, subTitleText,
          titleText, usersRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the checked order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
