/*
 * Mutable parameters for setting a color switch: the device number, its color capabilities, and
 * red, green and blue values.
 */
package com.fenletor.android.mezzo.api.request;

import com.fenletor.mezzo_core.model.zw.ZwColorCapabilities;

public class ZwColorSwitchRgbRequest {
    public long number;
    public ZwColorCapabilities capabilities;
    /**
     * Components are plain ints; no range is enforced here.
     */
    public int red;
    public int green;
    public int blue;

    public ZwColorSwitchRgbRequest(long number, ZwColorCapabilities capabilities, int red, int green, int blue) {
        this.number = number;
        this.capabilities = capabilities;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
