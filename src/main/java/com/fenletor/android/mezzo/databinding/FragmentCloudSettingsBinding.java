/*
 * Wraps the fragment_cloud_settings layout, whose LinearLayout root contains two LinearLayout rows
 * with the ids delete_account_item and logout_item. inflate builds the layout and passes it to
 * bind. bind finds both rows and only then calls the private constructor, so both public fields
 * are set once and are never null.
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

public final class FragmentCloudSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteAccountItem;

  @NonNull
  public final LinearLayout logoutItem;

  private FragmentCloudSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteAccountItem, @NonNull LinearLayout logoutItem) {
    this.rootView = rootView;
    this.deleteAccountItem = deleteAccountItem;
    this.logoutItem = logoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_cloud_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if both rows are missing, the error names
      // delete_account_item.
      id = R.id.delete_account_item;
      LinearLayout deleteAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItem == null) {
        break missingId;
      }

      id = R.id.logout_item;
      LinearLayout logoutItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutItem == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout, not just any View.
      return new FragmentCloudSettingsBinding((LinearLayout) rootView, deleteAccountItem,
          logoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
