/*
 * Binds the hardware-errors screen layout: a ConstraintLayout root plus a progress bar, a
 * swipe-to-refresh container, a RecyclerView and a text view. Each child is found once by id and
 * kept in a final public field. Both inflate overloads end in bind, which is also the entry point
 * for a root created elsewhere. The four lookups run in a fixed order and stop at the first absent
 * view, which is named in a NullPointerException. A layout change that drops or renames one of
 * these ids therefore shows up as soon as binding runs.
 */
package com.fenletor.mezzo.programOptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.programOptions.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentHardwareErrorsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar loadingProgress;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvErrorList;

  @NonNull
  public final MaterialTextView tvNoErrors;

  private FragmentHardwareErrorsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar loadingProgress, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvErrorList, @NonNull MaterialTextView tvNoErrors) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.refreshLayout = refreshLayout;
    this.rvErrorList = rvErrorList;
    this.tvNoErrors = tvNoErrors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardwareErrorsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardwareErrorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root itself is returned and added to parent
    // separately. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_hardware_errors_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardwareErrorsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if refresh_layout is absent, loadingProgress is found first, then id is set to
    // refresh_layout. That lookup returns null, and the break leaves id at refresh_layout for the
    // message below.
    missingId: {
      id = R.id.loading_progress;
      MaterialProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_error_list;
      RecyclerView rvErrorList = ViewBindings.findChildViewById(rootView, id);
      if (rvErrorList == null) {
        break missingId;
      }

      id = R.id.tv_no_errors;
      MaterialTextView tvNoErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvNoErrors == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new FragmentHardwareErrorsLayoutBinding((ConstraintLayout) rootView, loadingProgress,
          refreshLayout, rvErrorList, tvNoErrors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
