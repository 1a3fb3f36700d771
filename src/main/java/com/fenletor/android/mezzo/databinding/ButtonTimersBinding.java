/*
 * Binds the timers button layout, whose views are inflated straight into a caller-supplied parent,
 * so that parent serves as the binding's root. Unlike the other bindings here, there is no
 * detached inflate, and getRoot returns a plain View. bind resolves twelve children by id and
 * fails on the first one absent. Among them are a Group, two Guidelines and a MaterialProgressBar
 * from an external library.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ButtonTimersBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView arrowImageView;
    /**
     * Visibility set on a Group is applied to each view it references.
     */
    @NonNull
    public final Group buttonsGroup;
    @NonNull
    public final MaterialTextView duration;
    @NonNull
    public final ImageButton gearButton;
    /**
     * Guidelines are invisible ConstraintLayout anchors. They are bound like the other views and
     * are just as required by bind.
     */
    @NonNull
    public final Guideline guidelineEndLeft;
    @NonNull
    public final Guideline guidelineEndRight;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final MaterialTextView scene;
    @NonNull
    public final MaterialButton startButton;
    @NonNull
    public final MaterialButton stopButton;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialTextView type;

    private ButtonTimersBinding(@NonNull View rootView, @NonNull ImageView arrowImageView,
                                @NonNull Group buttonsGroup, @NonNull MaterialTextView duration,
                                @NonNull ImageButton gearButton, @NonNull Guideline guidelineEndLeft,
                                @NonNull Guideline guidelineEndRight,
                                @NonNull MaterialProgressBar progressBar, @NonNull MaterialTextView scene,
                                @NonNull MaterialButton startButton, @NonNull MaterialButton stopButton,
                                @NonNull MaterialTextView title, @NonNull MaterialTextView type) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.buttonsGroup = buttonsGroup;
        this.duration = duration;
        this.gearButton = gearButton;
        this.guidelineEndLeft = guidelineEndLeft;
        this.guidelineEndRight = guidelineEndRight;
        this.progressBar = progressBar;
        this.scene = scene;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.title = title;
        this.type = type;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTimersBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // Enforces the non-null parent at runtime despite the annotation, failing before inflation
        // with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become children of
        // parent. Its return value, which would be parent again, is not needed.
        inflater.inflate(R.layout.button_timers, parent);
        // Lookups search under parent and take the first match. parent should therefore not
        // already hold views with these ids, for example from an earlier inflate, or those older
        // views are bound instead.
        return bind(parent);
    }

    @NonNull
    public static ButtonTimersBinding bind(@NonNull View rootView) {
        int id;
        // Twelve lookups run in field order, and a break leaves id on the first view not found. If
        // both title and type are missing, only title is reported.
        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.buttonsGroup;
            Group buttonsGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonsGroup == null) {
                break missingId;
            }

            id = R.id.duration;
            MaterialTextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.gearButton;
            ImageButton gearButton = ViewBindings.findChildViewById(rootView, id);
            if (gearButton == null) {
                break missingId;
            }

            id = R.id.guidelineEndLeft;
            Guideline guidelineEndLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEndLeft == null) {
                break missingId;
            }

            id = R.id.guidelineEndRight;
            Guideline guidelineEndRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEndRight == null) {
                break missingId;
            }

            id = R.id.progressBar;
            MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scene;
            MaterialTextView scene = ViewBindings.findChildViewById(rootView, id);
            if (scene == null) {
                break missingId;
            }

            id = R.id.startButton;
            MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.stopButton;
            MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type;
            MaterialTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // rootView is passed uncast, so bind accepts any view type as root as long as all
            // twelve children are found under it.
            return new ButtonTimersBinding(rootView, arrowImageView, buttonsGroup, duration,
                    gearButton, guidelineEndLeft, guidelineEndRight, progressBar, scene, startButton,
                    stopButton, title, type);
        }
        // Resolves the failing id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
