/*
 * Wraps the fragment_scenes_sorting_layout tree, a FrameLayout holding a MaterialTextView and a
 * RecyclerView, in an object with typed, non-null fields. inflate creates the tree and defers to
 * bind, and bind can also be called directly on an inflated root. bind fails with a
 * NullPointerException naming the first child it cannot find.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentScenesSortingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView noScenesText;

  @NonNull
  public final RecyclerView scenesRecycler;

  private FragmentScenesSortingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView noScenesText, @NonNull RecyclerView scenesRecycler) {
    this.rootView = rootView;
    this.noScenesText = noScenesText;
    this.scenesRecycler = scenesRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenesSortingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenesSortingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; it is attached separately below so that bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_scenes_sorting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenesSortingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id set to the missing child, which the code
    // after the block turns into an error message.
    missingId: {
      // The resource ids are snake_case while the fields are camelCase. Renaming an id in the
      // layout XML means changing the R.id reference here.
      id = R.id.no_scenes_text;
      MaterialTextView noScenesText = ViewBindings.findChildViewById(rootView, id);
      if (noScenesText == null) {
        break missingId;
      }

      id = R.id.scenes_recycler;
      RecyclerView scenesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scenesRecycler == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentScenesSortingLayoutBinding((FrameLayout) rootView, noScenesText,
          scenesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
