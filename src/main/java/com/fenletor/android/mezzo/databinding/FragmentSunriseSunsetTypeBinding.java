/*
 * Gives typed access to the four option buttons of the fragment_sunrise_sunset_type layout, whose
 * root is a LinearLayout. Both inflate methods end in bind, which looks up each button by ID in a
 * fixed order and builds the object only when all four are present. A missing button stops the
 * search and raises a NullPointerException that names its resource.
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
import com.fenletor.android.mezzo.scenes.ui.SceneOptionButton;

/**
 * A view binding for the fragment_sunrise_sunset_type.xml layout file.
 */
public final class FragmentSunriseSunsetTypeBinding implements ViewBinding {
    /**
     * Root of the layout, reached only through getRoot. bind casts its argument to LinearLayout,
     * so a root of another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SceneOptionButton afterSunriseButton;

    @NonNull
    public final SceneOptionButton afterSunsetButton;

    @NonNull
    public final SceneOptionButton atSunriseButton;

    @NonNull
    public final SceneOptionButton atSunsetButton;

    private FragmentSunriseSunsetTypeBinding(@NonNull LinearLayout rootView,
            @NonNull SceneOptionButton afterSunriseButton,
            @NonNull SceneOptionButton afterSunsetButton,
            @NonNull SceneOptionButton atSunriseButton,
            @NonNull SceneOptionButton atSunsetButton) {
        this.rootView = rootView;
        this.afterSunriseButton = afterSunriseButton;
        this.afterSunsetButton = afterSunsetButton;
        this.atSunriseButton = atSunriseButton;
        this.atSunsetButton = atSunsetButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSunriseSunsetTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSunriseSunsetTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout parameters, and addView attaches below.
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_sunrise_sunset_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSunriseSunsetTypeBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the code after the block can name the view that
        // was missing.
        int id;
        // The first null result breaks out of this block and the remaining IDs go unchecked. For
        // example, if atSunriseButton and atSunsetButton are both absent, only
        // R.id.atSunriseButton is reported.
        missingId: {
            id = R.id.afterSunriseButton;
            SceneOptionButton afterSunriseButton = ViewBindings.findChildViewById(rootView, id);
            if (afterSunriseButton == null) {
                break missingId;
            }

            id = R.id.afterSunsetButton;
            SceneOptionButton afterSunsetButton = ViewBindings.findChildViewById(rootView, id);
            if (afterSunsetButton == null) {
                break missingId;
            }

            id = R.id.atSunriseButton;
            SceneOptionButton atSunriseButton = ViewBindings.findChildViewById(rootView, id);
            if (atSunriseButton == null) {
                break missingId;
            }

            id = R.id.atSunsetButton;
            SceneOptionButton atSunsetButton = ViewBindings.findChildViewById(rootView, id);
            if (atSunsetButton == null) {
                break missingId;
            }

            // Reached only when all four buttons were found.
            return new FragmentSunriseSunsetTypeBinding((LinearLayout) rootView, afterSunriseButton,
                    afterSunsetButton, atSunriseButton, atSunsetButton);
        }
        // Turns the numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
