/*
 * Lists device categories, each pairing a title string resource with an icon drawable resource.
 * getIcon returns the raw drawable id. getTitle looks the string up on every call through
 * MezzoApplicationKt.getStringBy and does not cache it.
 */
package com.fenletor.android.mezzo.model.types;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.R;

public enum DeviceType {
    WIRELESS(R.string.device_type_wireless, R.drawable.two_way_radio),
    /**
     * Every type except WIRELESS and CAMERA uses the ic_zwave icon.
     */
    Z_WAVE(R.string.device_type_zwave, R.drawable.ic_zwave),
    Z_WAVE_SUB_DEVICE(R.string.device_type_zwave_subdevice, R.drawable.ic_zwave),
    CAMERA(R.string.device_type_camera, R.drawable.ic_cam),
    HUB(R.string.device_type_hub, R.drawable.ic_zwave),
    LIGHTS(R.string.device_type_ligths, R.drawable.ic_zwave),
    Z_WAVE_SENSOR(R.string.device_type_zwave_sensor, R.drawable.ic_zwave),
    VIRTUAL_SWITCHES(R.string.device_type_virtual_switches, R.drawable.ic_zwave),
    VIRTUAL_DEVICE(R.string.device_type_virtual_device, R.drawable.ic_zwave);

    private int titleResId;
    private int iconResId;

    DeviceType(int titleResId, int iconResId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    public int getIcon() {
        return iconResId;
    }

    public String getTitle() {
        return MezzoApplicationKt.getStringBy(titleResId);
    }
}
