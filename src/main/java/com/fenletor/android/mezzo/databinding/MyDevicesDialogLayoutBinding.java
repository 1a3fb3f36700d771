/*
 * Binds the my_devices_dialog_layout views: a name text and colour, edit, info and remove buttons
 * built from LinearLayouts, with the edit and info buttons also exposing an image and a text view
 * each. Callers get it through inflate, which builds the tree and hands it to bind, or through
 * bind on a view they already hold. bind checks all nine required views in a fixed order, so the
 * object it returns has every field set. A layout missing any of them fails at bind time rather
 * than at first use.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class MyDevicesDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colourButton;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final ImageView editButtonImage;

  @NonNull
  public final MaterialTextView editButtonText;

  @NonNull
  public final LinearLayout infoButton;

  @NonNull
  public final ImageView infoButtonImage;

  @NonNull
  public final MaterialTextView infoButtonText;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final LinearLayout removeButton;

  /**
   * Takes the root plus each view found by bind, in the same order bind looks them up.
   */
  private MyDevicesDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colourButton, @NonNull LinearLayout editButton,
      @NonNull ImageView editButtonImage, @NonNull MaterialTextView editButtonText,
      @NonNull LinearLayout infoButton, @NonNull ImageView infoButtonImage,
      @NonNull MaterialTextView infoButtonText, @NonNull MaterialTextView name,
      @NonNull LinearLayout removeButton) {
    this.rootView = rootView;
    this.colourButton = colourButton;
    this.editButton = editButton;
    this.editButtonImage = editButtonImage;
    this.editButtonText = editButtonText;
    this.infoButton = infoButton;
    this.infoButtonImage = infoButtonImage;
    this.infoButtonText = infoButtonText;
    this.name = name;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root. Attaching is left
    // to the addView below, which dereferences parent and so needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_devices_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so on a break id names the failing view. With
    // edit_button_text and name both absent, the message reports edit_button_text because it is
    // checked first.
    missingId: {
      id = R.id.colour_button;
      LinearLayout colourButton = ViewBindings.findChildViewById(rootView, id);
      if (colourButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_button_image;
      ImageView editButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (editButtonImage == null) {
        break missingId;
      }

      id = R.id.edit_button_text;
      MaterialTextView editButtonText = ViewBindings.findChildViewById(rootView, id);
      if (editButtonText == null) {
        break missingId;
      }

      id = R.id.info_button;
      LinearLayout infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_button_image;
      ImageView infoButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonImage == null) {
        break missingId;
      }

      id = R.id.info_button_text;
      MaterialTextView infoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonText == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remove_button;
      LinearLayout removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root must be one, and getRoot returns it
      // with that type.
      return new MyDevicesDialogLayoutBinding((LinearLayout) rootView, colourButton, editButton,
          editButtonImage, editButtonText, infoButton, infoButtonImage, infoButtonText, name,
          removeButton);
    }
    // The resource name replaces the raw integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
