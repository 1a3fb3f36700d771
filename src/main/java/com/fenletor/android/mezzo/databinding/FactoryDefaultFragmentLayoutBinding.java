/*
 * Holds typed references to the seven SimplePropertyItem rows of the factory default layout, whose
 * root is a LinearLayout. Callers either use an inflate overload, both of which end in bind, or
 * pass an already inflated tree straight to bind. bind looks up each child by id in a fixed order
 * and fails on the first one it cannot find, so an instance it returns has every field set. The
 * private constructor only stores what bind has already checked.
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
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

public final class FactoryDefaultFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimplePropertyItem itemAll;

  @NonNull
  public final SimplePropertyItem itemEnergy;

  @NonNull
  public final SimplePropertyItem itemGeneral;

  @NonNull
  public final SimplePropertyItem itemScenes;

  @NonNull
  public final SimplePropertyItem itemUsers;

  @NonNull
  public final SimplePropertyItem itemWireless;

  @NonNull
  public final SimplePropertyItem itemZw;

  private FactoryDefaultFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimplePropertyItem itemAll, @NonNull SimplePropertyItem itemEnergy,
      @NonNull SimplePropertyItem itemGeneral, @NonNull SimplePropertyItem itemScenes,
      @NonNull SimplePropertyItem itemUsers, @NonNull SimplePropertyItem itemWireless,
      @NonNull SimplePropertyItem itemZw) {
    this.rootView = rootView;
    this.itemAll = itemAll;
    this.itemEnergy = itemEnergy;
    this.itemGeneral = itemGeneral;
    this.itemScenes = itemScenes;
    this.itemUsers = itemUsers;
    this.itemWireless = itemWireless;
    this.itemZw = itemZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoryDefaultFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoryDefaultFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters. The
    // view is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.factory_default_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoryDefaultFragmentLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path. Reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.item_all;
      SimplePropertyItem itemAll = ViewBindings.findChildViewById(rootView, id);
      if (itemAll == null) {
        break missingId;
      }

      id = R.id.item_energy;
      SimplePropertyItem itemEnergy = ViewBindings.findChildViewById(rootView, id);
      if (itemEnergy == null) {
        break missingId;
      }

      id = R.id.item_general;
      SimplePropertyItem itemGeneral = ViewBindings.findChildViewById(rootView, id);
      if (itemGeneral == null) {
        break missingId;
      }

      id = R.id.item_scenes;
      SimplePropertyItem itemScenes = ViewBindings.findChildViewById(rootView, id);
      if (itemScenes == null) {
        break missingId;
      }

      id = R.id.item_users;
      SimplePropertyItem itemUsers = ViewBindings.findChildViewById(rootView, id);
      if (itemUsers == null) {
        break missingId;
      }

      id = R.id.item_wireless;
      SimplePropertyItem itemWireless = ViewBindings.findChildViewById(rootView, id);
      if (itemWireless == null) {
        break missingId;
      }

      id = R.id.item_zw;
      SimplePropertyItem itemZw = ViewBindings.findChildViewById(rootView, id);
      if (itemZw == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new FactoryDefaultFragmentLayoutBinding((LinearLayout) rootView, itemAll, itemEnergy,
          itemGeneral, itemScenes, itemUsers, itemWireless, itemZw);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, an
    // absent item_users gives a message ending in id/item_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
