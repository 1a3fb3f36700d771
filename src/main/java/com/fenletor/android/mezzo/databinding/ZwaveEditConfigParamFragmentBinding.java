/*
 * Binds the views of the zwave_edit_config_param_fragment layout, which has a ScrollView root, to
 * typed fields. Callers either inflate the layout through one of the two inflate methods or pass a
 * view they already have to bind. Both paths end in bind, which looks up each child by id and only
 * then calls the private constructor. All seven child fields are required, so a layout lacking any
 * one of them makes bind throw instead of returning a partly filled binding.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.LeftImagePropertyItem;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ZwaveEditConfigParamFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SimplePropertyItem descriptionItem;

  @NonNull
  public final LinearLayout layoutIncorrectParamError;

  @NonNull
  public final SimplePropertyItem nameItem;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final LeftImagePropertyItem reset;

  @NonNull
  public final LinearLayout svConfigParams;

  @NonNull
  public final LeftImagePropertyItem sync;

  private ZwaveEditConfigParamFragmentBinding(@NonNull ScrollView rootView,
      @NonNull SimplePropertyItem descriptionItem,
      @NonNull LinearLayout layoutIncorrectParamError, @NonNull SimplePropertyItem nameItem,
      @NonNull MaterialProgressBar progress, @NonNull LeftImagePropertyItem reset,
      @NonNull LinearLayout svConfigParams, @NonNull LeftImagePropertyItem sync) {
    this.rootView = rootView;
    this.descriptionItem = descriptionItem;
    this.layoutIncorrectParamError = layoutIncorrectParamError;
    this.nameItem = nameItem;
    this.progress = progress;
    this.reset = reset;
    this.svConfigParams = svConfigParams;
    this.sync = sync;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwaveEditConfigParamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from a parent, so the caller
    // must set them if it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwaveEditConfigParamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when attaching is wanted, because inflating with it on
    // would return the parent rather than the layout root. The root is added by hand below so that
    // bind always receives the layout's own root, while passing parent still lets it supply layout
    // params.
    View root = inflater.inflate(R.layout.zwave_edit_config_param_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwaveEditConfigParamFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so on the first null the break leaves id naming
    // that view. Lookups run in the order written, so only the first missing view is reported; for
    // example, if reset is absent, id holds R.id.reset and sync is never searched.
    missingId: {
      id = R.id.description_item;
      SimplePropertyItem descriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionItem == null) {
        break missingId;
      }

      id = R.id.layout_incorrect_param_error;
      LinearLayout layoutIncorrectParamError = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncorrectParamError == null) {
        break missingId;
      }

      id = R.id.name_item;
      SimplePropertyItem nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reset;
      LeftImagePropertyItem reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sv_config_params;
      LinearLayout svConfigParams = ViewBindings.findChildViewById(rootView, id);
      if (svConfigParams == null) {
        break missingId;
      }

      id = R.id.sync;
      LeftImagePropertyItem sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new ZwaveEditConfigParamFragmentBinding((ScrollView) rootView, descriptionItem,
          layoutIncorrectParamError, nameItem, progress, reset, svConfigParams, sync);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
