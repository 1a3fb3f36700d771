package com.fenletor.android.mezzo.mvp.view.view.utils;

import android.graphics.Color;

public class ColorUitls {


    // Black for light colors, white for dark ones, by perceived luminance
    public static int getFarthestBlackWhiteColor(int color) {

        // Alpha is ignored. Mid gray 128 gives about 0.502 and returns black; 127 gives about
        // 0.498 and returns white.
        float luminance = (0.299F * Color.red(color) + 0.587F * Color.green(color)
                + 0.114F * Color.blue(color)) / 255.0F;
        if (luminance > 0.5F) {
            color = 0xFF000000;
        } else {
            color = 0xFFFFFFFF;
        }
        return color;
    }

}
