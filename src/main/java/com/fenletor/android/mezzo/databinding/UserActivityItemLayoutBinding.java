/*
 * Abstract data binding for a row layout with two MaterialTextViews (date, title) and two
 * ImageViews (icon, status). The static methods either inflate user_activity_item_layout or wrap
 * an existing view. The non-deprecated overloads fill in DataBindingUtil's default component and
 * forward to the deprecated ones, and those do the work through ViewDataBinding. A subclass
 * supplies the four views through the protected constructor, so the public fields are set once and
 * never change.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView date;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.ImageView status;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * _localFieldCount is the number of observed fields; the subclass in this package passes 0.
     */
    protected UserActivityItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textview.MaterialTextView date, android.widget.ImageView icon, android.widget.ImageView status, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.icon = icon;
        this.status = status;
        this.title = title;
    }

    @NonNull
    public static UserActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The return is typed as this class, so the layout resource has to map to a subclass of
        // it.
        return ViewDataBinding.inflateInternal(inflater, com.fenletor.android.mezzo.R.layout.user_activity_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view gets no parent layout params and is left
        // detached for the caller to add.
        return ViewDataBinding.inflateInternal(inflater, com.fenletor.android.mezzo.R.layout.user_activity_item_layout, null, false, bindingComponent);
    }

    @NonNull
    public static UserActivityItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from user_activity_item_layout, because the
        // lookup is keyed by that layout id.
        return (UserActivityItemLayoutBinding)bind(bindingComponent, view, com.fenletor.android.mezzo.R.layout.user_activity_item_layout);
    }
}
