/*
 * Wraps the scene list item layout in an object whose final fields hold its root ConstraintLayout
 * and eleven child views, so callers reach those views without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind, which can also be called alone on a tree
 * inflated elsewhere. bind resolves the children by ID in a fixed order and constructs the binding
 * only when all are found. The first absent ID ends the search and is named in a
 * NullPointerException.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.devicesList.customView.MezzoSwitchButtonView;
import com.fenletor.android.mezzo.mvp.view.view.ButtonWalkwayExpandBold;

/**
 * The constructor is private, so instances come only from bind, and every child field is non-null
 * once an instance exists.
 */
public final class SceneListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonWalkwayExpandBold activateButton;

  @NonNull
  public final View buttonSeparatorView;

  @NonNull
  public final View buttonSeparatorView2;

  @NonNull
  public final MaterialTextView deleteButton;

  @NonNull
  public final MaterialTextView descriptionTextView;

  @NonNull
  public final MaterialTextView editButton;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies changes such as visibility to the
   * views it references.
   */
  @NonNull
  public final Group editButtonsGroup;

  @NonNull
  public final MaterialTextView forceActionButton;

  @NonNull
  public final ImageView invalidImageView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MezzoSwitchButtonView switchButton;

  private SceneListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWalkwayExpandBold activateButton, @NonNull View buttonSeparatorView,
      @NonNull View buttonSeparatorView2, @NonNull MaterialTextView deleteButton,
      @NonNull MaterialTextView descriptionTextView, @NonNull MaterialTextView editButton,
      @NonNull Group editButtonsGroup, @NonNull MaterialTextView forceActionButton,
      @NonNull ImageView invalidImageView, @NonNull MaterialTextView nameTextView,
      @NonNull MezzoSwitchButtonView switchButton) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.buttonSeparatorView = buttonSeparatorView;
    this.buttonSeparatorView2 = buttonSeparatorView2;
    this.deleteButton = deleteButton;
    this.descriptionTextView = descriptionTextView;
    this.editButton = editButton;
    this.editButtonsGroup = editButtonsGroup;
    this.forceActionButton = forceActionButton;
    this.invalidImageView = invalidImageView;
    this.nameTextView = nameTextView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the inflated root are not turned into layout
    // params, so whoever adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but leaves adding to the lines below; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.scene_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break the message below names exactly the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. Example: if editButton is absent, the five earlier lookups succeed, id
    // equals R.id.editButton at the break, and the message ends with id/editButton.
    missingId: {
      id = R.id.activateButton;
      ButtonWalkwayExpandBold activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.buttonSeparatorView;
      View buttonSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparatorView == null) {
        break missingId;
      }

      id = R.id.buttonSeparatorView2;
      View buttonSeparatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparatorView2 == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      MaterialTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editButtonsGroup;
      Group editButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (editButtonsGroup == null) {
        break missingId;
      }

      id = R.id.forceActionButton;
      MaterialTextView forceActionButton = ViewBindings.findChildViewById(rootView, id);
      if (forceActionButton == null) {
        break missingId;
      }

      id = R.id.invalidImageView;
      ImageView invalidImageView = ViewBindings.findChildViewById(rootView, id);
      if (invalidImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      MezzoSwitchButtonView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new SceneListItemBinding((ConstraintLayout) rootView, activateButton,
          buttonSeparatorView, buttonSeparatorView2, deleteButton, descriptionTextView, editButton,
          editButtonsGroup, forceActionButton, invalidImageView, nameTextView, switchButton);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
