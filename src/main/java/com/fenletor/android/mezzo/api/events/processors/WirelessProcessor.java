/*
 * Turns wireless-device events into database changes by filling in the hooks of the patch-based
 * entity processor. The event code picks the action. The response supplies a stored model, a patch
 * or both, which the base class merges into one WirelessDevice. That device is then added, updated
 * or deleted at the wireless-devices URI, with WirelessActionWrapper's hooks around the write.
 */
package com.fenletor.android.mezzo.api.events.processors;

import android.net.Uri;

import com.fenletor.android.mezzo.api.events.processors.base.BaseEntityPatchProcessor;
import com.fenletor.android.mezzo.api.events.processors.util.DBAction;
import com.fenletor.android.mezzo.api.events.processors.wrappers.DBActionWrapper;
import com.fenletor.android.mezzo.api.events.processors.wrappers.WirelessActionWrapper;
import com.fenletor.android.mezzo.api.response.WirelessDeviceResponse;
import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.devices.WirelessDevice;
import com.fenletor.mezzo_core.model.UserWirelessData;

public class WirelessProcessor extends
                               BaseEntityPatchProcessor<WirelessDevice, WirelessDeviceResponse, UserWirelessData> {

    @Override
    protected DBAction resolveAction(WirelessDeviceResponse response) {
        // Code 8 adds, 9 updates and 10 deletes. Any other code throws after the wrapper's
        // before-actions have run but before any pre hook or write.
        switch (response.getCode()) {
            case 8:
                return DBAction.ADD;
            case 9:
                return DBAction.UPDATE;
            case 10:
                return DBAction.DELETE;
            default:
                throw new IllegalArgumentException("Unknown code: " + response.getCode());
        }
    }

    @Override
    protected Uri getEntityUri() {
        return MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES;
    }

    @Override
    protected DBActionWrapper<WirelessDevice> getActionWrapper() {
        return new WirelessActionWrapper();
    }

    @Override
    protected WirelessDevice getModel(WirelessDeviceResponse response) {
        return response.getModel();
    }

    @Override
    protected UserWirelessData getPatch(WirelessDeviceResponse response) {
        return response.getPatch();
    }

    @Override
    protected WirelessDevice patchModel(WirelessDevice model, UserWirelessData patch) {
        return model.patch(patch);
    }

    @Override
    protected WirelessDevice buildModel(UserWirelessData patch) {
        return WirelessDevice.fromCoreData(patch);
    }
}
