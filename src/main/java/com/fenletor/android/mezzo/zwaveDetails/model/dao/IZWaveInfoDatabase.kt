/*
 * Contract for local storage of Z-Wave devices and their additional data, keyed by device id. A
 * missing record comes back as an empty Optional.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.dao

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.utils.Optional

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IZWaveInfoDatabase {

    fun getZWaveDevice(deviceId: Long): Single<ZWaveDevice>

    fun observeAdditionalData(deviceId: Long): Observable<Optional<ZwAdditionalData>>

    fun getDeviceAdditionalData(deviceId: Long): Single<Optional<ZwAdditionalData>>

    fun putInfo(zwAdditionalData: ZwAdditionalData) : Completable

    /**
     * Stores a single configuration parameter's value inside the device's additional data.
     */
    fun putParamValue(deviceId: Long, paramNumber: Int, value: Int) : Completable

}
