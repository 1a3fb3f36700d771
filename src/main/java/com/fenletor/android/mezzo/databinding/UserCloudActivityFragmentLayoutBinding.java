/*
 * View binding for a FrameLayout that holds one MaterialTextView and one RecyclerView. inflate
 * builds user_cloud_activity_fragment_layout and hands the root to bind. bind looks up the two
 * children by id in a fixed order and builds the holder only when both are found. If a child is
 * missing, control leaves the labelled block and the missing id's resource name goes into a
 * NullPointerException.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class UserCloudActivityFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialTextView noActivitiesText;

    @NonNull
    public final RecyclerView userActivityRecycler;

    private UserCloudActivityFragmentLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView noActivitiesText, @NonNull RecyclerView userActivityRecycler) {
        this.rootView = rootView;
        this.noActivitiesText = noActivitiesText;
        this.userActivityRecycler = userActivityRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCloudActivityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the view gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCloudActivityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the view itself, so bind always gets the FrameLayout and
        // never the parent. If attachToParent is true, parent has to be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.user_cloud_activity_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCloudActivityFragmentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup being tried, so a break leaves it naming the first missing
        // view. For example, if the text view is found but the recycler is not, the message names
        // user_activity_recycler.
        missingId: {
            id = R.id.no_activities_text;
            MaterialTextView noActivitiesText = ViewBindings.findChildViewById(rootView, id);
            if (noActivitiesText == null) {
                break missingId;
            }

            id = R.id.user_activity_recycler;
            RecyclerView userActivityRecycler = ViewBindings.findChildViewById(rootView, id);
            if (userActivityRecycler == null) {
                break missingId;
            }

            // The root has to be a FrameLayout, or this cast throws ClassCastException.
            return new UserCloudActivityFragmentLayoutBinding((FrameLayout) rootView, noActivitiesText,
                    userActivityRecycler);
        }
        // Reached only through a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
