/*
 * Contract for reading sub-devices as Rx Observables, either all children of one parent or a
 * single one by id.
 */
package com.fenletor.android.mezzo.mvp.model.subdevices.interactor

import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import rx.Observable

@Suppress("UNUSED")
interface IMultichannelSubDevicesInteractor {

    fun getSubDevices(parentId: Long) : Observable<List<SubDeviceDto>>

    fun getSubDevice(id: Long): Observable<SubDeviceDto>
}
