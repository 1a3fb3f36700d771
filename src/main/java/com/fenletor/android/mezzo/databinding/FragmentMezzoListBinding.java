/*
 * Binds the list fragment's layout by inflating it, looking up its one required child view by id,
 * and wrapping the root LinearLayout and that child so callers reach them as fields. Both inflate
 * overloads end in bind, which throws when the child is absent.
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
import com.fenletor.android.mezzo.mvp.view.view.MultiModelRecyclerView;

public final class FragmentMezzoListBinding
    implements
      ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiModelRecyclerView mezzoList;

  private FragmentMezzoListBinding(@NonNull LinearLayout rootView,
      @NonNull MultiModelRecyclerView mezzoList) {
    this.rootView = rootView;
    this.mezzoList = mezzoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMezzoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMezzoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mezzo_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMezzoListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, while success returns
    // from inside.
    missingId: {
      id = R.id.mezzoList;
      MultiModelRecyclerView mezzoList = ViewBindings.findChildViewById(rootView, id);
      if (mezzoList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new FragmentMezzoListBinding((LinearLayout) rootView, mezzoList);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
