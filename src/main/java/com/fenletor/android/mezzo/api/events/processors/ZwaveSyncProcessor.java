/*
 * Synchronises the current hub's stored Z-Wave devices with a full device list from the hub. The
 * patch-sync base reads the hub's rows and applies each incoming ZwaveData to the row with the
 * same device number, or builds a new device for it. The generic sync then compares database ids
 * to choose adds, updates and deletes, running ZWaveActionWrapper's hooks around them.
 */
package com.fenletor.android.mezzo.api.events.processors;

import android.net.Uri;

import com.fenletor.android.mezzo.api.events.processors.base.SyncByPatchProcessor;
import com.fenletor.android.mezzo.api.events.processors.wrappers.ZWaveActionWrapper;
import com.fenletor.android.mezzo.api.response.ZwaveListResponse;
import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.devices.ZWaveDevice;
import com.fenletor.android.mezzo.utils.HubManager;
import com.fenletor.android.mezzo.utils.interfaces.HubProvider;
import com.fenletor.mezzo_core.model.zw.ZwaveData;

import java.util.List;

public class ZwaveSyncProcessor extends
                                SyncByPatchProcessor<ZWaveDevice, ZwaveData, Long,
                                        ZwaveListResponse> {

    private final HubProvider hubProvider;

    public ZwaveSyncProcessor(HubProvider hubProvider) {
        super(new ZWaveActionWrapper());
        this.hubProvider = hubProvider;
    }

    @Override
    protected List<ZwaveData> getPatchList(ZwaveListResponse response) {
        return response.devices;
    }

    @Override
    protected ZWaveDevice patchModel(ZWaveDevice model, ZwaveData patch) {
        // Patches in place and returns the same object, tagging it with the id of the hub that
        // requireHub returns.
        model.fromCoreFormat(patch, hubProvider.requireHub().getId());
        return model;
    }

    @Override
    protected ZWaveDevice buildModel(ZwaveData patch) {
        ZWaveDevice zWaveDevice = new ZWaveDevice();
        zWaveDevice.fromCoreFormat(patch, hubProvider.requireHub().getId());
        return zWaveDevice;
    }

    @Override
    protected boolean compare(ZWaveDevice model, ZwaveData patch) {
        // Matching uses the device number against the patch id, not the database id; a stored
        // device with number 5 takes the patch whose id is 5.
        return model.getDeviceNumber() == patch.getId();
    }

    @Override
    protected Long getId(ZWaveDevice zWaveDevice) {
        return zWaveDevice.getId();
    }

    @Override
    protected Uri getEntityUri() {
        return MezzoContentProvider.CONTENT_URI_ZW_DEVICES;
    }

    @Override
    protected Class<ZWaveDevice> getEntityClass() {
        return ZWaveDevice.class;
    }

    @Override
    protected String getWhere() {
        return "mezzo_id = " + HubManager.INSTANCE.requireHub().getId();
    }
}
