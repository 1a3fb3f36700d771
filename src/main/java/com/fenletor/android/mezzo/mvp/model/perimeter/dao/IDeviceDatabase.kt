/*
 * Declares the device queries the perimeter code needs: streams of Z-Wave and wireless device
 * lists, and one wireless device looked up by number.
 */
package com.fenletor.android.mezzo.mvp.model.perimeter.dao

import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Represents basic operations above local Mezzo device database
 */
interface IDeviceDatabase {

    fun getZwaveDevices(): Observable<List<ZWaveDevice>>

    fun getWirelessDevices(): Observable<List<WirelessDevice>>

    fun getWirelessByNumber(deviceNumber: Long): Single<WirelessDevice>
}
