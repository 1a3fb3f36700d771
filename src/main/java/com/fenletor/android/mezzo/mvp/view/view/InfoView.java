/*
 * A compound view that shows an image beside a text, with the image on either the left or the
 * right. The inflated layout holds both arrangements. importViews hides one, shows the other, and
 * points the image and text fields at the visible pair, so every setter acts on the side that is
 * active at call time. After setLeftImage switches sides, any image or text set earlier stays on
 * the now-hidden pair.
 */
package com.fenletor.android.mezzo.mvp.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenletor.android.mezzo.R;

public class InfoView extends LinearLayout {

    /**
     * View.inflate attaches the layout to this view, so root is this view itself and the lookups
     * below search its children.
     */
    private View root;
    private ImageView image;
    private TextView text;
    /**
     * Chooses which pair importViews activates. Both XML constructors always start with the left
     * one.
     */
    private boolean isLeftImage;

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isLeftImage = true;
        init();
    }

    public InfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isLeftImage = true;
        init();
    }

    public InfoView(Context context, boolean isLeftImage) {
        super(context);
        this.isLeftImage = isLeftImage;
        init();
    }

    public void setLeftImage(boolean isLeft) {
        isLeftImage = isLeft;
        importViews();
    }

    /**
     * Aligns only the active text rather than the layout itself. The null check covers gravity set
     * while the superclass is being constructed, before init assigns text, and such calls are
     * ignored.
     */
    @Override
    public void setGravity(int gravity) {
        if (text != null) {
            text.setGravity(gravity);
        }
    }

    public void setImage(int imageId) {
        image.setImageResource(imageId);
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    public void setText(int textId) {
        this.text.setText(textId);
    }

    public void setTextSize(float size) {
        text.setTextSize(size);
    }

    /**
     * Must run after isLeftImage is assigned, as each constructor does, because importViews reads
     * it.
     */
    private void init() {
        root = View.inflate(getContext(), R.layout.view_info, this);
        importViews();
    }

    private void importViews() {
        // Both containers are looked up on every call so that a later switch can swap their
        // visibility.
        View leftImageLayout = root.findViewById(R.id.info_view_left_image_layout);
        View rightImageLayout = root.findViewById(R.id.info_view_right_image_layout);

        if (isLeftImage) {
            rightImageLayout.setVisibility(View.GONE);
            leftImageLayout.setVisibility(View.VISIBLE);
            image = root.findViewById(R.id.info_view_left_image);
            text = root.findViewById(R.id.info_view_left_text);
        } else {
            leftImageLayout.setVisibility(View.GONE);
            rightImageLayout.setVisibility(View.VISIBLE);
            image = root.findViewById(R.id.info_view_right_image);
            text = root.findViewById(R.id.info_view_right_text);
        }
    }

}
