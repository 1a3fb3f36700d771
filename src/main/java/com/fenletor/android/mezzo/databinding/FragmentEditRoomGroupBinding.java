/*
 * Binds fragment_edit_room_group: a ConstraintLayout root holding three text views, a text input
 * layout and its edit text, a save button, a floating action button and a RecyclerView. Both
 * inflate overloads create the view tree and pass its root to bind, which resolves all eight
 * children by ID in sequence. Any absent child stops the sequence and raises a
 * NullPointerException naming that ID, so a binding that is returned always has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class FragmentEditRoomGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyMessage;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialTextView groupDevices;

  /**
   * bind looks up groupNameLayout and nameValue separately and does not check that the edit text
   * sits inside this layout.
   */
  @NonNull
  public final TextInputLayout groupNameLayout;

  @NonNull
  public final MaterialButton groupSaveButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView nameTitle;

  @NonNull
  public final TextInputEditText nameValue;

  /**
   * Only bind calls this constructor, once every argument has passed its null check.
   */
  private FragmentEditRoomGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyMessage, @NonNull FloatingActionButton fab,
      @NonNull MaterialTextView groupDevices, @NonNull TextInputLayout groupNameLayout,
      @NonNull MaterialButton groupSaveButton, @NonNull RecyclerView list,
      @NonNull MaterialTextView nameTitle, @NonNull TextInputEditText nameValue) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.fab = fab;
    this.groupDevices = groupDevices;
    this.groupNameLayout = groupNameLayout;
    this.groupSaveButton = groupSaveButton;
    this.list = list;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach flag give a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root. The parent,
    // if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_edit_room_group, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditRoomGroupBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If emptyMessage, fab and groupDevices
      // are found but groupNameLayout is not, id is R.id.groupNameLayout when the break runs, and
      // the later IDs are never checked.
      id = R.id.emptyMessage;
      MaterialTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.groupDevices;
      MaterialTextView groupDevices = ViewBindings.findChildViewById(rootView, id);
      if (groupDevices == null) {
        break missingId;
      }

      id = R.id.groupNameLayout;
      TextInputLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.groupSaveButton;
      MaterialButton groupSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (groupSaveButton == null) {
        break missingId;
      }

      id = R.id.list;
      // findChildViewById searches below rootView, so the RecyclerView must be a descendant of the
      // root and not the root itself.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      MaterialTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextInputEditText nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      // All eight views were found by this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentEditRoomGroupBinding((ConstraintLayout) rootView, emptyMessage, fab,
          groupDevices, groupNameLayout, groupSaveButton, list, nameTitle, nameValue);
    }
    // Reached only through a break; id still holds the ID that failed, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
