/*
 * Gathers the five views of the fragment_scene_timers layout into final fields: a ConstraintLayout
 * root, two MaterialTextViews, a RecyclerView and a plain separator View. Either inflate overload
 * creates the tree and hands its root to bind. bind resolves the children by id in a fixed order
 * and throws on the first one that is absent, so a returned binding never holds a null field.
 * getRoot returns the ConstraintLayout itself rather than a child.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentSceneTimersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView noTimersTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView titleTextView;

  private FragmentSceneTimersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView noTimersTextView, @NonNull RecyclerView recyclerView,
      @NonNull View separator, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.noTimersTextView = noTimersTextView;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneTimersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneTimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater's result is always
    // the layout root that bind expects. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scene_timers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneTimersBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still holding the id that failed. This
    // reaches the single throw below instead of repeating it four times.
    missingId: {
      id = R.id.noTimersTextView;
      MaterialTextView noTimersTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTimersTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so a view of any class carrying this id satisfies the
      // lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; a different root class fails here with
      // ClassCastException.
      return new FragmentSceneTimersBinding((ConstraintLayout) rootView, noTimersTextView,
          recyclerView, separator, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the "package:type/name" form, for example
    // "com.fenletor.android.mezzo:id/separator".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
