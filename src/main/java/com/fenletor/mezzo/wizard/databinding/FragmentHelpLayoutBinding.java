/*
 * Wraps the help fragment layout, a ConstraintLayout root with a help image, a search-again
 * button, a tips text and a title text. inflate builds the tree, adds it to a parent only on
 * request, and passes it to bind, which looks up the four children in order and either returns a
 * binding with them or throws a NullPointerException naming the first missing id.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class FragmentHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final MaterialButton searchAgainButton;

  @NonNull
  public final MaterialTextView tipsText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private; instances exist only through bind, after all four lookups return non-null.
   */
  private FragmentHelpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView helpImage, @NonNull MaterialButton searchAgainButton,
      @NonNull MaterialTextView tipsText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.helpImage = helpImage;
    this.searchAgainButton = searchAgainButton;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout itself even when parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_help_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.help_image;
      AppCompatImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.search_again_button;
      MaterialButton searchAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainButton == null) {
        break missingId;
      }

      id = R.id.tips_text;
      MaterialTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // title_text is checked last; if it alone is missing, the three views found before it are
      // dropped and the method throws.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; another class throws ClassCastException.
      return new FragmentHelpLayoutBinding((ConstraintLayout) rootView, helpImage,
          searchAgainButton, tipsText, titleText);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
