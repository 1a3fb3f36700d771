/*
 * A custom view that prepares the right icon of an ImagePropertyItem and fills it from the
 * right_image XML attribute. Afterwards it can be set by resource id or by Drawable. It overrides
 * getIconView so that callers of that method receive the right-side icon.
 */
package com.fenletor.android.mezzo.mvp.view.view.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenletor.android.mezzo.R;

public class RightImagePropertyItem extends ImagePropertyItem {

    public RightImagePropertyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRightIconView();
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.RightImagePropertyItem, 0, 0);
        try {
            int image = attributes.getResourceId(R.styleable.RightImagePropertyItem_right_image, -1);
            // The -1 default means right_image is absent, so the icon is left untouched instead of
            // being given an invalid id.
            if (image != -1) {
                setAttrs(image);
            }
        } finally {
            attributes.recycle();
        }
    }


    private void setAttrs(int image) {
        setIconView(image);
    }

    public void setIconView(int icon) {
        setRightIcon(icon);
    }

    /**
     * If no right icon view exists, the drawable is dropped silently rather than throwing.
     */
    public void setIconView(Drawable image) {
        ImageView imageView = getRightIconView();
        if (imageView != null) imageView.setImageDrawable(image);
    }

    @Override
    protected ImageView getIconView() {
        return getRightIconView();
    }
}
