/*
 * Response with code -1 that starts empty; the RGB result is attached through the setter and stays
 * null until then.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.mezzo_core.response.ColorSwitchRgbResponse;

public class ZwColorSwitchRgbResponse extends BaseResponse {
    public ColorSwitchRgbResponse rgbResponse;


    public void setRgbResponse(ColorSwitchRgbResponse rgbResponse) {
        this.rgbResponse = rgbResponse;
    }

    @Override
    public int getCode() {
        return -1;
    }
}
