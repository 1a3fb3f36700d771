/*
 * View binding for the about screen layout. inflate creates the layout and passes it to bind,
 * which finds the version text and the privacy policy item by id and keeps them with the root in
 * final fields. bind throws on the first missing view, so a returned binding never holds a null
 * view.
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

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem;

/**
 * The type Data bindings for {@link R.layout#about_app_fragment About App Fragment} layout resource file.
 *
 */
public final class AboutAppFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app version material text view.
   */
  @NonNull
  public final MaterialTextView appVersion;

  /**
   * The privacy policy item from simple property item.
   */
  @NonNull
  public final SimplePropertyItem privacyPolicyItem;

  private AboutAppFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView appVersion, @NonNull SimplePropertyItem privacyPolicyItem) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.privacyPolicyItem = privacyPolicyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.about_app_fragment, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.app_version;
      MaterialTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.privacy_policy_item;
      SimplePropertyItem privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new AboutAppFragmentBinding((LinearLayout) rootView, appVersion, privacyPolicyItem);
    }
    // getResourceName gives the full resource name, e.g. one ending in id/privacy_policy_item when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
