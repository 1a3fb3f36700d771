/*
 * Builds typed references to the views of the contact list layout: a RecyclerView, an empty-state
 * text, a floating action button and a progress bar. inflate creates the tree and passes it to
 * bind. bind finds each child by ID and stops at the first one that is absent. getRoot returns the
 * CoordinatorLayout the tree hangs from.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentContactListLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView contactsRecycler;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private FragmentContactListLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView contactsRecycler, @NonNull MaterialTextView emptyText,
      @NonNull FloatingActionButton fab, @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.contactsRecycler = contactsRecycler;
    this.emptyText = emptyText;
    this.fab = fab;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw. The id variable was assigned just before
    // that lookup, so it names the view that was missing.
    missingId: {
      id = R.id.contacts_recycler;
      // The generic return is cast to RecyclerView at this assignment, so a different view type
      // under contacts_recycler throws ClassCastException here.
      RecyclerView contactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new FragmentContactListLayoutBinding((CoordinatorLayout) rootView, contactsRecycler,
          emptyText, fab, progressBar);
    }
    // Example: a layout without progress_bar leaves id equal to R.id.progress_bar. The message
    // then ends with its full resource name, "<package>:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
