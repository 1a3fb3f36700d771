/*
 * View binding for a RelativeLayout with six children, a left and a right group, each made of an
 * ImageView, a LinearLayout and a MaterialTextView. inflate builds view_info detached, attaches it
 * only when asked, and passes the root to bind. bind looks the children up in a fixed order, left
 * group first, and creates the holder only when all six are found. The first lookup that fails
 * ends the search, and its id's resource name is thrown in a NullPointerException.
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

import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

public final class ViewInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView infoViewLeftImage;

    @NonNull
    public final LinearLayout infoViewLeftImageLayout;

    @NonNull
    public final MaterialTextView infoViewLeftText;

    @NonNull
    public final ImageView infoViewRightImage;

    @NonNull
    public final LinearLayout infoViewRightImageLayout;

    @NonNull
    public final MaterialTextView infoViewRightText;

    /**
     * Private, so instances come only from bind, which has already checked that all six views are
     * non-null.
     */
    private ViewInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView infoViewLeftImage,
                            @NonNull LinearLayout infoViewLeftImageLayout,
                            @NonNull MaterialTextView infoViewLeftText, @NonNull ImageView infoViewRightImage,
                            @NonNull LinearLayout infoViewRightImageLayout,
                            @NonNull MaterialTextView infoViewRightText) {
        this.rootView = rootView;
        this.infoViewLeftImage = infoViewLeftImage;
        this.infoViewLeftImageLayout = infoViewLeftImageLayout;
        this.infoViewLeftText = infoViewLeftText;
        this.infoViewRightImage = infoViewRightImage;
        this.infoViewRightImageLayout = infoViewRightImageLayout;
        this.infoViewRightText = infoViewRightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view gets no parent layout params and is not attached; the caller has
        // to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with attach false and calling addView below keeps root as the RelativeLayout.
        // Inflating with attach true would return the parent instead, and bind would then be
        // handed the wrong view.
        View root = inflater.inflate(R.layout.view_info, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break names the view that failed. For example, if
        // both left images' lookups succeed but info_view_left_text is absent, the message names
        // info_view_left_text and the right side is never searched.
        missingId: {
            id = R.id.info_view_left_image;
            ImageView infoViewLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (infoViewLeftImage == null) {
                break missingId;
            }

            id = R.id.info_view_left_image_layout;
            // The found view is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException.
            LinearLayout infoViewLeftImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoViewLeftImageLayout == null) {
                break missingId;
            }

            id = R.id.info_view_left_text;
            MaterialTextView infoViewLeftText = ViewBindings.findChildViewById(rootView, id);
            if (infoViewLeftText == null) {
                break missingId;
            }

            id = R.id.info_view_right_image;
            ImageView infoViewRightImage = ViewBindings.findChildViewById(rootView, id);
            if (infoViewRightImage == null) {
                break missingId;
            }

            id = R.id.info_view_right_image_layout;
            LinearLayout infoViewRightImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoViewRightImageLayout == null) {
                break missingId;
            }

            id = R.id.info_view_right_text;
            MaterialTextView infoViewRightText = ViewBindings.findChildViewById(rootView, id);
            if (infoViewRightText == null) {
                break missingId;
            }

            // The root has to be a RelativeLayout, or this cast throws ClassCastException.
            return new ViewInfoBinding((RelativeLayout) rootView, infoViewLeftImage, infoViewLeftImageLayout,
                    infoViewLeftText, infoViewRightImage, infoViewRightImageLayout, infoViewRightText);
        }
        // Reached only through a break, with id holding the first lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
