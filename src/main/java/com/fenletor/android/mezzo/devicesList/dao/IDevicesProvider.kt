/*
 * Declares lookups by Long row id for Z-Wave devices, their sub-devices and wireless devices. It
 * also declares pairs of calls that mark a Z-Wave device or sub-device as in progress and later
 * clear that mark.
 */
package com.fenletor.android.mezzo.devicesList.dao

import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface IDevicesProvider {

    fun getZWaveByIdSingle(modelId: Long): Single<ZWaveDevice>
    fun getZWaveSubDeviceById(modelId: Long): Single<ZWaveSubDevice>

    /**
     * @param modelId twr id
     */
    fun getTwrByIdSingle(modelId: Long): Single<WirelessDevice>

    /**
     * In DevicesProvider, newValue is kept as next_value until disableZWaveProgress nulls it.
     */
    fun setZWaveProgressState(modelId: Long, newValue: Int): Completable

    fun setZWaveSubDeviceProgressState(modelId: Long, newValue: Int): Completable

    fun disableZWaveProgress(modelId: Long): Completable

    fun disableZWaveSubDeviceProgress(modelId: Long): Completable
}
