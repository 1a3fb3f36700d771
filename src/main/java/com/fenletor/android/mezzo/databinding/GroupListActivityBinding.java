/*
 * Declares the typed data-binding base for `group_list_activity`, exposing its add button and list
 * view. Each `inflate` and `bind` overload ends in a `ViewDataBinding` helper with this layout's
 * id. The overloads without a component pass `DataBindingUtil.getDefaultComponent()`, and the
 * deprecated ones take the component explicitly. The subclass passes the located views up through
 * the protected constructor.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenletor.android.mezzo.R;

public abstract class GroupListActivityBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton groomRoomListFabAdd;

  @NonNull
  public final ListView logListView;

  /**
   * Stores the two views it is given. The local field count goes to `ViewDataBinding`.
   */
  protected GroupListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton groomRoomListFabAdd, ListView logListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groomRoomListFabAdd = groomRoomListFabAdd;
    this.logListView = logListView;
  }

  @NonNull
  public static GroupListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns the binding that data binding creates for it, attaching it
    // to `parent` only when asked.
    return ViewDataBinding.<GroupListActivityBinding>inflateInternal(inflater, R.layout.group_list_activity, parent, attachToParent, component);
  }

  @NonNull
  public static GroupListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<GroupListActivityBinding>inflateInternal(inflater, R.layout.group_list_activity, null, false, component);
  }

  public static GroupListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by layout id and casts it. The cast fails if the
    // view does not come from this layout.
    return (GroupListActivityBinding)bind(component, view, R.layout.group_list_activity);
  }
}
