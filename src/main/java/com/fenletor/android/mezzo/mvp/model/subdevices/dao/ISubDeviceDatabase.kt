/*
 * Declares Z-Wave sub-device lookups by parent id or by own id, as RxJava 1 observables.
 */
package com.fenletor.android.mezzo.mvp.model.subdevices.dao

import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import rx.Observable

interface ISubDeviceDatabase {
    fun getSubDeviceByParentId(parentId: Long): Observable<List<ZWaveSubDevice>>
    fun getSubDevice(id: Long): Observable<ZWaveSubDevice>
}
