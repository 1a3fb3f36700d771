/*
 * A fluent builder that collects a label string resource, an icon resource and a click listener,
 * then turns them into a new mini FloatingActionButton on each build call.
 */
package com.fenletor.android.mezzo.mvp.view.view.utils;

import android.content.Context;
import android.view.View;

import com.github.clans.fab.FloatingActionButton;

public class FloatMenuItemBuilder {

    /**
     * These are resource ids and default to 0 until their setters are called.
     */
    private int text;
    private int icon;
    private Context context;
    private View.OnClickListener listener;

    public FloatMenuItemBuilder(Context context){
        this.context = context;
    }

    public FloatMenuItemBuilder setText(int text){
        this.text = text;
        return this;
    }

    public FloatMenuItemBuilder setIcon(int icon){
        this.icon = icon;
        return this;
    }

    public FloatMenuItemBuilder setOnClickListener(View.OnClickListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Each call creates a fresh button, so one builder can produce several. setText must be called
     * first, because getString with the default id 0 throws Resources.NotFoundException. An unset
     * icon passes 0, which leaves the button without an image.
     */
    public FloatingActionButton build(){
        FloatingActionButton button = new FloatingActionButton(context);
        button.setLabelText(context.getString(text));
        button.setImageResource(icon);
        button.setButtonSize(FloatingActionButton.SIZE_MINI);
        button.setOnClickListener(listener);
        return button;
    }

}
