/*
 * Holds the views of the fragment_camera_settings layout under a ConstraintLayout root: a
 * RecyclerView, a save button, a text view and a progress bar from the materialprogressbar
 * library. The two inflate overloads build the tree, and both end in bind, which resolves the four
 * ids one after another. bind throws a NullPointerException naming the first id it cannot find, so
 * a returned binding always has every field set.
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
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentCameraSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cameraAppList;

  @NonNull
  public final MaterialButton cameraSettingsSaveButton;

  @NonNull
  public final MaterialTextView cameraSettingsText;

  @NonNull
  public final MaterialProgressBar progress;

  private FragmentCameraSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cameraAppList, @NonNull MaterialButton cameraSettingsSaveButton,
      @NonNull MaterialTextView cameraSettingsText, @NonNull MaterialProgressBar progress) {
    this.rootView = rootView;
    this.cameraAppList = cameraAppList;
    this.cameraSettingsSaveButton = cameraSettingsSaveButton;
    this.cameraSettingsText = cameraSettingsText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that neither attaches the root nor gives the inflater a parent to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_settings, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of passing attachToRoot true, keeps inflate's return
      // value equal to the layout root that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: when camera_app_list and camera_settings_save_button are found but
    // camera_settings_text is not, id holds R.id.camera_settings_text at the break and that name
    // is reported; progress is never looked up.
    missingId: {
      id = R.id.camera_app_list;
      RecyclerView cameraAppList = ViewBindings.findChildViewById(rootView, id);
      if (cameraAppList == null) {
        break missingId;
      }

      id = R.id.camera_settings_save_button;
      MaterialButton cameraSettingsSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingsSaveButton == null) {
        break missingId;
      }

      id = R.id.camera_settings_text;
      MaterialTextView cameraSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingsText == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentCameraSettingsBinding((ConstraintLayout) rootView, cameraAppList,
          cameraSettingsSaveButton, cameraSettingsText, progress);
    }
    // Only reached through a break, so id is never the id of a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
