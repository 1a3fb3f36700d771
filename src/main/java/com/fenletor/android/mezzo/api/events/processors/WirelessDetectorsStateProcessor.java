/*
 * Writes seal-state flags from a detectors-state event into the wireless-device table. Each map
 * entry updates one row, matched by its device number and the current hub's id, and sets
 * seal_status to the entry's boolean.
 */
package com.fenletor.android.mezzo.api.events.processors;

import android.content.ContentValues;

import com.fenletor.android.mezzo.api.events.EventProcessing;
import com.fenletor.android.mezzo.api.events.processors.base.BaseProcessor;
import com.fenletor.android.mezzo.api.response.WirelessDetectorsStateResponse;
import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.utils.HubManager;

import java.util.Map;

public class WirelessDetectorsStateProcessor extends BaseProcessor<WirelessDetectorsStateResponse> {

    @Override
    public void processEvent(WirelessDetectorsStateResponse event,
                             EventProcessing processing) {
        for (Map.Entry<Long, Boolean> entry : event.getSealStateMap().entrySet()) {
            // Capacity 1 because only seal_status is written; the update leaves the row's other
            // columns unchanged.
            ContentValues values = new ContentValues(1);
            values.put("seal_status", entry.getValue());
            processing.getProviderCompartment().update(MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES,
                    values, "number = " + entry.getKey() + " AND mezzo_id = " + HubManager.INSTANCE.requireHub().getId());
        }
    }
}
