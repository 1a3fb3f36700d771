/*
 * Binds the fourteen child views of one geofence list item under a ConstraintLayout root: name and
 * status labels, address, time and scene labels with their values, edit and delete buttons, a
 * separator, two guidelines and a Group. inflate builds the view tree from
 * R.layout.geofences_list_item, attaches it only when asked, and hands the root to bind. bind
 * looks up every ID in alphabetical order of the ID names and throws a NullPointerException naming
 * the first one it cannot find. The returned holder is immutable; each field keeps the view found
 * for it.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class GeofencesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final MaterialButton editBtn;

  /**
   * A ConstraintLayout Group has no drawing of its own. Setting its visibility applies to every
   * view it references, so one call can show or hide several views of the item together.
   */
  @NonNull
  public final Group fullInfo;

  /**
   * The guidelines only position other views and draw nothing, but they are still required. A
   * layout without either guideline ID makes bind fail.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView scenes;

  @NonNull
  public final MaterialTextView scenesList;

  /**
   * Typed as a plain View, so any view class placed under separator satisfies this lookup without
   * a cast error.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final MaterialTextView timeText;

  /**
   * Private so the fourteen references always come from bind, which rejects null for each of them
   * first.
   */
  private GeofencesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView address, @NonNull MaterialTextView addressText,
      @NonNull MaterialButton deleteBtn, @NonNull MaterialButton editBtn, @NonNull Group fullInfo,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull MaterialTextView name, @NonNull MaterialTextView scenes,
      @NonNull MaterialTextView scenesList, @NonNull View separator,
      @NonNull MaterialTextView status, @NonNull MaterialTextView time,
      @NonNull MaterialTextView timeText) {
    this.rootView = rootView;
    this.address = address;
    this.addressText = addressText;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.fullInfo = fullInfo;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.name = name;
    this.scenes = scenes;
    this.scenesList = scenesList;
    this.separator = separator;
    this.status = status;
    this.time = time;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofencesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofencesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with attaching returns the parent rather than the
    // item root. The item root is what bind needs.
    View root = inflater.inflate(R.layout.geofences_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofencesListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves the failing ID for the message. The order
    // follows the ID names alphabetically; for example, with both edit_btn and time missing, the
    // exception names edit_btn.
    missingId: {
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_text;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.full_info;
      Group fullInfo = ViewBindings.findChildViewById(rootView, id);
      if (fullInfo == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scenes;
      MaterialTextView scenes = ViewBindings.findChildViewById(rootView, id);
      if (scenes == null) {
        break missingId;
      }

      id = R.id.scenes_list;
      MaterialTextView scenesList = ViewBindings.findChildViewById(rootView, id);
      if (scenesList == null) {
        break missingId;
      }

      id = R.id.separator;
      // Any View subclass is accepted here, so this lookup can fail only by returning null.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_text;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the item's top view is
      // a ConstraintLayout.
      return new GeofencesListItemBinding((ConstraintLayout) rootView, address, addressText,
          deleteBtn, editBtn, fullInfo, guidelineLeft, guidelineRight, name, scenes, scenesList,
          separator, status, time, timeText);
    }
    // getResourceName gives the full resource name of the missing ID, so the message points at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
