/*
 * Declares deferred calls that fetch a Z-Wave device's color, battery level and meter readings;
 * the last two report only completion.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao

import com.fenletor.android.mezzo.model.devices.ZWaveDevice

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface IZWaveInfoApi{
    fun getColorCode(deviceNumber : Long):Single<Int>
    fun getBatteryLevel(device : ZWaveDevice):Completable
    fun getEnergyData(device: ZWaveDevice, scales : List<Char>):Completable

}
