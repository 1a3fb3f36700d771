/*
 * Device entry for the hub itself, created with id -100. It takes its name from the HUB type title
 * and reports the HUB icon whatever iconCode holds.
 */
package com.fenletor.android.mezzo.model.devices;

import android.net.Uri;

import com.fenletor.android.mezzo.model.DeviceIcon;
import com.fenletor.android.mezzo.model.types.DeviceType;

public class Hub extends Device<Hub> {

    public static final long HUB_DEVICE_ID = -100;

    public Hub() {
        super(HUB_DEVICE_ID);
        this.setName(getType().getTitle());
    }

    @Override
    public DeviceType getType() {
        return DeviceType.HUB;
    }

    @Override
    public DeviceIcon getIcon() {
        return DeviceIcon.HUB;
    }

    @Override
    protected Class<Hub> getEntityClass() {
        return null;
    }

    @Override
    public Uri getTableUri() {
        return null;
    }
}
