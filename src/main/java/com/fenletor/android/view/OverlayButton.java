/*
 * Frame wrapping a single ImageView that shows an icon drawable over a background drawable, inset
 * equally on all sides by a dimension resource. It has only the Context constructor, so it is
 * built in code rather than inflated from layout XML.
 */
package com.fenletor.android.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenletor.croket.R;

public class OverlayButton extends FrameLayout {
    public OverlayButton(Context context) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.com_fenletor_croket_blue_circle);
        imageView.setImageResource(R.drawable.com_fenletor_croket_ic_action_picture);
        // set padding for position of image
        int paddingValue = (int) getResources().getDimension(R.dimen.com_fenletor_croket_screenshot_button_padding);
        imageView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
        addView(imageView);
    }
}
