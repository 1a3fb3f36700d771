/*
 * Wraps the sound settings screen layout, whose root is a SwipeRefreshLayout holding one
 * MezzoItemView volume item and three MezzoItemSwitchView switch items. inflate builds the tree
 * and passes it to bind. bind looks up the four children in order and throws with the name of the
 * first one missing. The root appears twice in the binding, once behind getRoot() and once as the
 * public swipeRefreshLayout field.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvi.view.custom.MezzoItemSwitchView;
import com.fenletor.android.mezzo.mvi.view.custom.MezzoItemView;

public final class SoundSettingsFragmentLayoutBinding implements ViewBinding {

  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MezzoItemView soundVolumeItem;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MezzoItemSwitchView voiceAllItem;

  @NonNull
  public final MezzoItemSwitchView voiceOnAlarmItem;

  @NonNull
  public final MezzoItemSwitchView voidOnArmItem;

  private SoundSettingsFragmentLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MezzoItemView soundVolumeItem, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MezzoItemSwitchView voiceAllItem, @NonNull MezzoItemSwitchView voiceOnAlarmItem,
      @NonNull MezzoItemSwitchView voidOnArmItem) {
    this.rootView = rootView;
    this.soundVolumeItem = soundVolumeItem;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.voiceAllItem = voiceAllItem;
    this.voiceOnAlarmItem = voiceOnAlarmItem;
    this.voidOnArmItem = voidOnArmItem;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundSettingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundSettingsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sound_settings_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundSettingsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.sound_volume_item;
      MezzoItemView soundVolumeItem = ViewBindings.findChildViewById(rootView, id);
      if (soundVolumeItem == null) {
        break missingId;
      }

      // The root itself serves as swipeRefreshLayout, so no lookup or null check is needed. A root
      // of another type fails this cast with ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.voice_all_item;
      MezzoItemSwitchView voiceAllItem = ViewBindings.findChildViewById(rootView, id);
      if (voiceAllItem == null) {
        break missingId;
      }

      id = R.id.voice_on_alarm_item;
      MezzoItemSwitchView voiceOnAlarmItem = ViewBindings.findChildViewById(rootView, id);
      if (voiceOnAlarmItem == null) {
        break missingId;
      }

      // void_on_arm_item is checked only after the three earlier lookups succeed, and if it is
      // absent the error names this id.
      id = R.id.void_on_arm_item;
      MezzoItemSwitchView voidOnArmItem = ViewBindings.findChildViewById(rootView, id);
      if (voidOnArmItem == null) {
        break missingId;
      }

      return new SoundSettingsFragmentLayoutBinding((SwipeRefreshLayout) rootView, soundVolumeItem,
          swipeRefreshLayout, voiceAllItem, voiceOnAlarmItem, voidOnArmItem);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
