/*
 * Built-in lights entry created with id -101 and position -1001. Its name, icon and icon code are
 * fixed in code rather than read from stored fields, so setName and setIconCode do not change what
 * getName and getIconCode return.
 */
package com.fenletor.android.mezzo.model.devices;

import android.net.Uri;

import com.fenletor.android.mezzo.model.DeviceIcon;
import com.fenletor.android.mezzo.model.types.DeviceType;

public class Lights extends Device<Lights> {

    public int value;

    public static final long LIGHTS_DEVICE_ID = -101;

    public Lights() {
        super(LIGHTS_DEVICE_ID);
        this.position = -1001;
    }

    @Override
    public DeviceIcon getIcon() {
        return DeviceIcon.MEZZO_LIGHT;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.LIGHTS;
    }

    @Override
    public int getIconCode() {
        return DeviceIcon.MEZZO_LIGHT.getCode();
    }

    @Override
    protected Class<Lights> getEntityClass() {
        return null;
    }

    @Override
    public Uri getTableUri() {
        return null;
    }

    @Override
    public String getName() {
        return "Device lights";
    }
}
