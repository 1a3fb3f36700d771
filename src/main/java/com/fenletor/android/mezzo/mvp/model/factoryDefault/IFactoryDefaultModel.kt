/*
 * Contract for the separate steps of a factory default: resets on the cloud for each category,
 * plus a hub reset chosen by FactoryDefaultType.
 */
package com.fenletor.android.mezzo.mvp.model.factoryDefault

import com.fenletor.mezzo_core.firmware.FactoryDefaultType
import io.reactivex.rxjava3.core.Completable

interface IFactoryDefaultModel {
    fun resetUsersCloud(): Completable
    fun resetAllCloud(): Completable
    fun resetEnergyOnCloud(): Completable
    fun resetScenesOnCloud(): Completable
    fun resetZWaveDevicesOnCloud(): Completable
    fun resetWirelessDevicesOnCloud(): Completable
    fun resetByType(type: FactoryDefaultType): Completable
}
