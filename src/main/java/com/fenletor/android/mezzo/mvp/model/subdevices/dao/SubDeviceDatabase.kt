/*
 * Reads Z-Wave sub-devices from the content provider's sub-device URI through briteProvider
 * queries. Each row is turned into a ZWaveSubDevice with ZWaveSubDevice.fromCursor. Because these
 * are query observables, they can emit again after the first result.
 */
package com.fenletor.android.mezzo.mvp.model.subdevices.dao

import com.fenletor.android.mezzo.briteProvider
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import rx.Observable

class SubDeviceDatabase : ISubDeviceDatabase {
    override fun getSubDeviceByParentId(parentId: Long): Observable<List<ZWaveSubDevice>> {
        // The parent id is passed as a bound selection argument in string form, such as "42", not
        // spliced into the where clause.
        return briteProvider.createQuery(
            MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES,
            null,
            "parent_device_id=?",
            arrayOf(parentId.toString()),
            null,
            false
        )
            .mapToList { cursor ->
                ZWaveSubDevice.fromCursor(
                    cursor,
                    ZWaveSubDevice::class.java
                )
            }
    }

    override fun getSubDevice(id: Long): Observable<ZWaveSubDevice> {
        return briteProvider.createQuery(
            MezzoContentProvider.CONTENT_URI_ZW_SUB_DEVICES,
            null,
            "_id=?",
            arrayOf(id.toString()),
            null,
            false
        ).mapToOne { cursor -> ZWaveSubDevice.fromCursor(cursor, ZWaveSubDevice::class.java) }
    }
}
