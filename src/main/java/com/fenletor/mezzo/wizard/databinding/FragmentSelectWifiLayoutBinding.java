/*
 * Binds the Wi-Fi selection layout by exposing its seven child views, two of them ConstraintLayout
 * Groups, as typed final fields. inflate creates the view tree unattached, adds the root to the
 * parent only if asked, and passes it to bind. bind looks up each ID in alphabetical order and
 * builds the object only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.fenletor.mezzo.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.mezzo.wizard.R;

public final class FragmentSelectWifiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to all the views it references. It
   * needs an ID in the layout like any other bound view.
   */
  @NonNull
  public final Group groupFoundedWifis;

  @NonNull
  public final Group groupSearchingWifis;

  @NonNull
  public final MaterialTextView noWifisText;

  /**
   * A view with this ID of a type other than LinearProgressIndicator fails with ClassCastException
   * during lookup, not with the missing-view error.
   */
  @NonNull
  public final LinearProgressIndicator searchWifisProgress;

  @NonNull
  public final MaterialTextView searchWifisText;

  @NonNull
  public final MaterialTextView selectWifiText;

  @NonNull
  public final RecyclerView wifisRecycler;

  /**
   * Only bind calls this, with seven views already checked to be non-null.
   */
  private FragmentSelectWifiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFoundedWifis, @NonNull Group groupSearchingWifis,
      @NonNull MaterialTextView noWifisText,
      @NonNull LinearProgressIndicator searchWifisProgress,
      @NonNull MaterialTextView searchWifisText, @NonNull MaterialTextView selectWifiText,
      @NonNull RecyclerView wifisRecycler) {
    this.rootView = rootView;
    this.groupFoundedWifis = groupFoundedWifis;
    this.groupSearchingWifis = groupSearchingWifis;
    this.noWifisText = noWifisText;
    this.searchWifisProgress = searchWifisProgress;
    this.searchWifisText = searchWifisText;
    this.selectWifiText = selectWifiText;
    this.wifisRecycler = wifisRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attach and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root. When attachToParent is true,
    // the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_select_wifi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectWifiLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always holds the ID last tried, so after a break it names the missing view. For example,
    // if no_wifis_text and wifis_recycler are both absent, the third check breaks first and only
    // no_wifis_text is reported.
    missingId: {
      id = R.id.group_founded_wifis;
      Group groupFoundedWifis = ViewBindings.findChildViewById(rootView, id);
      if (groupFoundedWifis == null) {
        break missingId;
      }

      id = R.id.group_searching_wifis;
      Group groupSearchingWifis = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchingWifis == null) {
        break missingId;
      }

      id = R.id.no_wifis_text;
      MaterialTextView noWifisText = ViewBindings.findChildViewById(rootView, id);
      if (noWifisText == null) {
        break missingId;
      }

      id = R.id.search_wifis_progress;
      LinearProgressIndicator searchWifisProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchWifisProgress == null) {
        break missingId;
      }

      id = R.id.search_wifis_text;
      MaterialTextView searchWifisText = ViewBindings.findChildViewById(rootView, id);
      if (searchWifisText == null) {
        break missingId;
      }

      id = R.id.select_wifi_text;
      MaterialTextView selectWifiText = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiText == null) {
        break missingId;
      }

      id = R.id.wifis_recycler;
      RecyclerView wifisRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wifisRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSelectWifiLayoutBinding((ConstraintLayout) rootView, groupFoundedWifis,
          groupSearchingWifis, noWifisText, searchWifisProgress, searchWifisText, selectWifiText,
          wifisRecycler);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
