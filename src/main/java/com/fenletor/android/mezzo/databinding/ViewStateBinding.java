/*
 * View binding for a LinearLayout holding three image positions: center, left and right. Each
 * position is an ImageView plus a container, a RelativeLayout for the center and a LinearLayout
 * for each side. inflate builds view_state detached, attaches it only when asked, and passes the
 * root to bind. bind searches in a fixed order (center, then left, then right) and creates the
 * holder only when all six lookups succeed. Otherwise the first id that failed is reported by
 * resource name in a NullPointerException.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;

public final class ViewStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView stateViewImageCenter;

    @NonNull
    public final RelativeLayout stateViewImageCenterLayout;

    @NonNull
    public final ImageView stateViewImageLeft;

    @NonNull
    public final LinearLayout stateViewImageLeftLayout;

    @NonNull
    public final ImageView stateViewImageRight;

    @NonNull
    public final LinearLayout stateViewImageRightLayout;

    /**
     * Private, so only bind creates instances, and only after checking all six views.
     */
    private ViewStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView stateViewImageCenter,
                             @NonNull RelativeLayout stateViewImageCenterLayout,
                             @NonNull ImageView stateViewImageLeft,
                             @NonNull LinearLayout stateViewImageLeftLayout,
                             @NonNull ImageView stateViewImageRight,
                             @NonNull LinearLayout stateViewImageRightLayout) {
        this.rootView = rootView;
        this.stateViewImageCenter = stateViewImageCenter;
        this.stateViewImageCenterLayout = stateViewImageCenterLayout;
        this.stateViewImageLeft = stateViewImageLeft;
        this.stateViewImageLeftLayout = stateViewImageLeftLayout;
        this.stateViewImageRight = stateViewImageRight;
        this.stateViewImageRightLayout = stateViewImageRightLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps root as the LinearLayout;
        // inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.view_state, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStateBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, and a break jumps past the return. For example, if both
        // center views are found but state_view_image_left is not, the search stops there and the
        // right-side views are never looked up.
        missingId: {
            id = R.id.state_view_image_center;
            ImageView stateViewImageCenter = ViewBindings.findChildViewById(rootView, id);
            if (stateViewImageCenter == null) {
                break missingId;
            }

            id = R.id.state_view_image_center_layout;
            // The center container is cast to RelativeLayout on assignment, unlike the
            // LinearLayout sides, so a view of another class under this id throws
            // ClassCastException.
            RelativeLayout stateViewImageCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateViewImageCenterLayout == null) {
                break missingId;
            }

            id = R.id.state_view_image_left;
            ImageView stateViewImageLeft = ViewBindings.findChildViewById(rootView, id);
            if (stateViewImageLeft == null) {
                break missingId;
            }

            id = R.id.state_view_image_left_layout;
            LinearLayout stateViewImageLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateViewImageLeftLayout == null) {
                break missingId;
            }

            id = R.id.state_view_image_right;
            ImageView stateViewImageRight = ViewBindings.findChildViewById(rootView, id);
            if (stateViewImageRight == null) {
                break missingId;
            }

            id = R.id.state_view_image_right_layout;
            LinearLayout stateViewImageRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateViewImageRightLayout == null) {
                break missingId;
            }

            // The root has to be a LinearLayout, or this cast throws ClassCastException.
            return new ViewStateBinding((LinearLayout) rootView, stateViewImageCenter, stateViewImageCenterLayout,
                    stateViewImageLeft, stateViewImageLeftLayout, stateViewImageRight, stateViewImageRightLayout);
        }
        // Reached only through a break, with id set to the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
