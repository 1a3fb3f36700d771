/*
 * Binds the room-group action-type layout, a LinearLayout root holding two TitleDescriptionButton
 * children, to typed fields. Both inflate overloads defer to bind. bind finds the colour and
 * device buttons by id and throws, naming the first it cannot find, so callers can set listeners
 * on both fields without null checks.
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
import com.fenletor.android.mezzo.mvp.view.view.timers.TitleDescriptionButton;

public final class FragmentSelectRoomGroupActionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleDescriptionButton colourSwitchButton;

  @NonNull
  public final TitleDescriptionButton deviceSwitchButton;

  private FragmentSelectRoomGroupActionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleDescriptionButton colourSwitchButton,
      @NonNull TitleDescriptionButton deviceSwitchButton) {
    this.rootView = rootView;
    this.colourSwitchButton = colourSwitchButton;
    this.deviceSwitchButton = deviceSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRoomGroupActionTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRoomGroupActionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here. Attaching happens in the addView call,
    // which throws if the flag is true but the parent is null.
    View root = inflater.inflate(R.layout.fragment_select_room_group_action_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRoomGroupActionTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // colourSwitchButton is checked first, so a layout missing both buttons reports only
    // colourSwitchButton.
    missingId: {
      id = R.id.colourSwitchButton;
      TitleDescriptionButton colourSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (colourSwitchButton == null) {
        break missingId;
      }

      id = R.id.deviceSwitchButton;
      TitleDescriptionButton deviceSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitchButton == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type fails this cast.
      return new FragmentSelectRoomGroupActionTypeBinding((LinearLayout) rootView,
          colourSwitchButton, deviceSwitchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
