/*
 * View binding for a layout that is inflated straight into a caller's ViewGroup and exposes one
 * HeaderTextButton. inflate places the layout's views inside the parent and then binds against the
 * parent itself, so getRoot returns that parent rather than a view of its own.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.scenes.ui.HeaderTextButton;

public final class UserTriggerConditionDelegateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HeaderTextButton conditionButton;

    private UserTriggerConditionDelegateBinding(@NonNull View rootView, @NonNull HeaderTextButton conditionButton) {
        this.rootView = rootView;
        this.conditionButton = conditionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserTriggerConditionDelegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is required despite the annotation, because the layout is inflated into it and it
        // becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent; the return value is dropped and
        // bind searches parent directly.
        inflater.inflate(R.layout.user_trigger_condition_delegate, parent);
        return bind(parent);
    }

    @NonNull
    public static UserTriggerConditionDelegateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If no button has this id, its resource name goes into the NullPointerException
            // below.
            id = R.id.conditionButton;
            HeaderTextButton conditionButton = ViewBindings.findChildViewById(rootView, id);
            if (conditionButton == null) {
                break missingId;
            }

            return new UserTriggerConditionDelegateBinding(rootView, conditionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
