/*
 * A custom view that, after the base ImagePropertyItem is set up, prepares the left icon and fills
 * it from the left_image XML attribute.
 */
package com.fenletor.android.mezzo.mvp.view.view.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.fenletor.android.mezzo.R;

public class LeftImagePropertyItem extends ImagePropertyItem {

    public LeftImagePropertyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi(context, attrs);
    }

    private void initUi(Context context, AttributeSet attrs) {
        initLeftIconView();
        // Styled attributes must be recycled, so the finally block runs even if reading fails.
        // When left_image is absent, getResourceId returns the default -1, and that value is
        // passed on unchanged.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.LeftImagePropertyItem, 0, 0);
        try {
            int image = attributes.getResourceId(R.styleable.LeftImagePropertyItem_left_image, -1);
            setLeftIconView(image);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Public so code can change the left icon after inflation, using the same path as the XML
     * attribute.
     */
    public void setLeftIconView(int icon) {
        setLeftIcon(icon);
    }
}
