package com.fenletor.android.mezzo.devicesList.dao

import io.reactivex.rxjava3.core.Completable

/**
 * Only 0 and 1 are described here. The shown implementation passes any other value on unchanged.
 */
interface ISetDeviceStateApi {

    /**
     * If
     *  value = 0, switch will be off
     *  value = 1, switch will be on
     */
    fun getLightSetStateCompletable(value: Int): Completable

    /**
     * If
     *  value = 0, switch will be off
     *  value = 1, switch will be on
     */
    fun getZWaveDeviceSetStateCompletable(deviceNumber: Long, value: Int): Completable

    /**
     * If
     *  value = 0, switch will be off
     *  value = 1, switch will be on
     */
    fun getZWaveSubDeviceSetStateCompletable(deviceNumber: Long, subDeviceNumber: Long,
                                             subDeviceCommandClass: Int, value: Int): Completable
}
