/*
 * A base layout for views that report their current selection as a long through getCurrentValue.
 * It adds no state or behaviour of its own.
 */
package com.fenletor.android.mezzo.mvp.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class TypeView extends LinearLayout {

    public TypeView(Context context) {
        super(context);
    }

    public TypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract long getCurrentValue();

}
