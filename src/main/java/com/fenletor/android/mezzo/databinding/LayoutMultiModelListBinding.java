/*
 * Holds the seven child views of layout_multi_model_list as public fields set once by the
 * constructor, and offers the inflate and bind entry points for that layout. A subclass locates
 * the views and passes them in. Every inflate overload ends in inflateInternal and both bind
 * overloads end in ViewDataBinding.bind. Overloads without a component take
 * DataBindingUtil.getDefaultComponent(), and the deprecated variants with a component are the ones
 * the others delegate to.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenletor.android.mezzo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Data-binding class for layout_multi_model_list: a refreshable list with its add button, progress
 * bar and the two central texts that stand in for an empty list.
 */
public abstract class LayoutMultiModelListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView centralBottomText;

  @NonNull
  public final MaterialTextView centralTopText;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references, so the
   * views listed in the layout can be shown or hidden in one call.
   */
  @NonNull
  public final Group groupText;

  @NonNull
  public final FloatingActionButton plusButton;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass finds these views in the inflated layout and passes them in; they are stored as
   * given. _localFieldCount is the number of observable fields the subclass watches.
   */
  protected LayoutMultiModelListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView centralBottomText, MaterialTextView centralTopText, Group groupText, FloatingActionButton plusButton, MaterialProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centralBottomText = centralBottomText;
    this.centralTopText = centralTopText;
    this.groupText = groupText;
    this.plusButton = plusButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static LayoutMultiModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultiModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload forwards here with the default component. The
    // parent supplies layout params, and attachToRoot decides whether the root is added to it.
    return ViewDataBinding.<LayoutMultiModelListBinding>inflateInternal(inflater, R.layout.layout_multi_model_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMultiModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMultiModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller gets a detached root and must add it to a
    // parent.
    return ViewDataBinding.<LayoutMultiModelListBinding>inflateInternal(inflater, R.layout.layout_multi_model_list, null, false, component);
  }

  public static LayoutMultiModelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMultiModelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_multi_model_list. The library returns the
    // binding built for that layout.
    return (LayoutMultiModelListBinding)bind(component, view, R.layout.layout_multi_model_list);
  }
}
