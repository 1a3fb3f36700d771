/*
 * Abstract data-binding holder for the geofences list row layout. It exposes thirteen views as
 * public fields and two bindable variables, a Geofence and a boolean isE, that the layout can
 * read. The variable setters are abstract, so a concrete subclass carries out the binding. The
 * getters only read the protected fields that subclass writes. The static inflate and bind
 * overloads route through ViewDataBinding, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.model.Geofence;

public abstract class GeofencesListRowBinding extends ViewDataBinding {
  @NonNull
  public final TableRow address;

  @NonNull
  public final MaterialTextView btnDelete;

  @NonNull
  public final MaterialTextView btnEdit;

  @NonNull
  public final MaterialButton btnUse;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout expandable;

  @NonNull
  public final MaterialTextView geoStatus;

  @NonNull
  public final View mezzoDialogButtonSeparator;

  @NonNull
  public final TableRow scenes;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView textScenes;

  @NonNull
  public final MaterialTextView textTime;

  @NonNull
  public final TableRow time;

  /**
   * Read back by getMyGeofence; it stays null until an implementation of setMyGeofence assigns it.
   */
  @Bindable
  protected Geofence mMyGeofence;

  /**
   * Java initialises this to false, so getIsE returns false until an implementation of setIsE
   * writes the field.
   */
  @Bindable
  protected boolean mIsE;

  /**
   * _root and _localFieldCount go straight to ViewDataBinding; the remaining arguments only fill
   * the public view fields.
   */
  protected GeofencesListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow address, MaterialTextView btnDelete, MaterialTextView btnEdit, MaterialButton btnUse,
      LinearLayout buttons, LinearLayout expandable, MaterialTextView geoStatus,
      View mezzoDialogButtonSeparator, TableRow scenes, MaterialTextView textAddress,
      MaterialTextView textScenes, MaterialTextView textTime, TableRow time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnUse = btnUse;
    this.buttons = buttons;
    this.expandable = expandable;
    this.geoStatus = geoStatus;
    this.mezzoDialogButtonSeparator = mezzoDialogButtonSeparator;
    this.scenes = scenes;
    this.textAddress = textAddress;
    this.textScenes = textScenes;
    this.textTime = textTime;
    this.time = time;
  }

  /**
   * Abstract here. getMyGeofence returns mMyGeofence, so it reflects a new value only if the
   * implementation stores it in that field.
   */
  public abstract void setMyGeofence(@Nullable Geofence myGeofence);

  @Nullable
  public Geofence getMyGeofence() {
    return mMyGeofence;
  }

  /**
   * Abstract like setMyGeofence. getIsE reads mIsE, so the implementation must assign that field
   * for the getter to change.
   */
  public abstract void setIsE(boolean isE);

  public boolean getIsE() {
    return mIsE;
  }

  @NonNull
  public static GeofencesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeofencesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.geofences_list_row into root, attaching it when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<GeofencesListRowBinding>inflateInternal(inflater, R.layout.geofences_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static GeofencesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeofencesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the row's views start detached.
    return ViewDataBinding.<GeofencesListRowBinding>inflateInternal(inflater, R.layout.geofences_list_row, null, false, component);
  }

  @NonNull
  public static GeofencesListRowBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeofencesListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind connects an existing view, inflated from
    // R.layout.geofences_list_row, to a binding, and the result is cast to this type.
    return (GeofencesListRowBinding)bind(component, view, R.layout.geofences_list_row);
  }
}
