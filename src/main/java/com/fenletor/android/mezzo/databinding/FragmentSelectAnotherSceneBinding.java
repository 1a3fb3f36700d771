/*
 * Gathers the fragment_select_another_scene views under their ConstraintLayout root: two
 * MaterialTextViews, a divider-like plain View and a RecyclerView. Both inflate overloads create
 * the tree and call bind. bind also accepts a root inflated by other means. Lookups run in the
 * order the fields are declared, and the first null one stops construction with a
 * NullPointerException naming that id. A returned binding therefore holds four non-null children.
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

public final class FragmentSelectAnotherSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyListText;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView scenesRecycler;

  @NonNull
  public final MaterialTextView titleText;

  private FragmentSelectAnotherSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyListText, @NonNull View line,
      @NonNull RecyclerView scenesRecycler, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.line = line;
    this.scenesRecycler = scenesRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAnotherSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns a detached tree without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAnotherSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is always the layout root.
    // addView below does the attaching, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_select_another_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAnotherSceneBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left on the missing view. For example, with
    // no scenesRecycler child the error names R.id.scenesRecycler.
    missingId: {
      id = R.id.emptyListText;
      MaterialTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so a child of any view class with this id passes the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scenesRecycler;
      RecyclerView scenesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scenesRecycler == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSelectAnotherSceneBinding((ConstraintLayout) rootView, emptyListText, line,
          scenesRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
