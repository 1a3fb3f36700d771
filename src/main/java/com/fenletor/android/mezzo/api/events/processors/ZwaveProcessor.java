package com.fenletor.android.mezzo.api.events.processors;

import android.net.Uri;
import android.text.TextUtils;

import com.fenletor.android.mezzo.api.events.processors.base.BaseDBEntityProcessor;
import com.fenletor.android.mezzo.api.events.processors.util.DBAction;
import com.fenletor.android.mezzo.api.events.processors.wrappers.DBActionWrapper;
import com.fenletor.android.mezzo.api.events.processors.wrappers.ZWaveActionWrapper;
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse;
import com.fenletor.android.mezzo.api.utils.ZwDeviceDefaultNameResolver;
import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.devices.ZWaveDevice;
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice;

import java.util.Locale;

public class ZwaveProcessor extends BaseDBEntityProcessor<ZWaveDevice, ZwaveDeviceResponse> {

    @Override
    protected ZWaveDevice extractEntity(ZwaveDeviceResponse response) {
        return response.device;
    }

    @Override
    protected DBAction resolveAction(ZwaveDeviceResponse response) {
        switch (response.getCode()) {
            case 11:
                return DBAction.ADD;
            case 12:
                return DBAction.UPDATE;
            case 13:
                return DBAction.DELETE;
            case 14:
                return DBAction.REPLACE;
            default:
                throw new IllegalArgumentException("Unknown code: " + response.getCode());
        }
    }

    @Override
    protected Uri getEntityUri() {
        return MezzoContentProvider.CONTENT_URI_ZW_DEVICES;
    }

    @Override
    protected DBActionWrapper<ZWaveDevice> getActionWrapper() {
        return new ZWaveActionWrapper();
    }

    // utils -----------------------------------------------------------------

    private static final ZwDeviceDefaultNameResolver DEFAULT_NAME_RESOLVER = new ZwDeviceDefaultNameResolver();

    public static void stubName(ZWaveDevice device) {
        if (TextUtils.isEmpty(device.getName())) {
            device.setName("ZWaveDevice_" + device.getDeviceNumber());
        }
        if (TextUtils.isEmpty(device.getName())) {
            device.setName(DEFAULT_NAME_RESOLVER.getZwaveDeviceDefaultName(
                    device.getDeviceNumber()));
        }
    }

    public static void stubName(ZWaveSubDevice subDevice) {
        if (TextUtils.isEmpty(subDevice.getName())) {
            subDevice.setName(DEFAULT_NAME_RESOLVER.getZwaveSubDeviceDefaultName(
                    subDevice.getSubDeviceNumber(), subDevice.getZWType()));
        }
    }

    public static void stubSubDevicesNames(ZWaveDevice device, ZWaveSubDevice subDevice) {
        String deviceNumber = String.format(Locale.ENGLISH, "%03d", device.deviceNumber);
        String subDeviceNumber = String.format(Locale.ENGLISH, "%02d",
                subDevice.getSubDeviceNumber());
        subDevice.setName("\u0002" + deviceNumber + ':' + subDeviceNumber);
    }
}
