/*
 * Declares the device sources for the current Mezzo. For Z-Wave and wireless devices there are
 * three calls each: a suspend call returning a Flow, a one-shot list fetch, and a lookup by Int id
 * that may return null. RxJava Observables cover Z-Wave devices, wireless devices, sub-devices,
 * the Mezzo lights and the virtual switch.
 */
package com.fenletor.android.mezzo.devicesList.dao

import com.fenletor.android.mezzo.model.devices.Lights
import com.fenletor.android.mezzo.model.devices.VirtualSwitchFakeDevice
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface IDeviceProvider {

    suspend fun getZWaveForCurrentMezzo(): Flow<List<ZWaveDevice>>
    suspend fun fetchZWaveForCurrentMezzo(): List<ZWaveDevice>
    suspend fun getZWaveById(id: Int): ZWaveDevice?

    suspend fun getTWRForCurrentMezzo(): Flow<List<WirelessDevice>>
    suspend fun fetchTWRForCurrentMezzo(): List<WirelessDevice>
    suspend fun getTWRById(id: Int): WirelessDevice?

    fun observeZWave(): Observable<List<ZWaveDevice>>
    fun observeTwr(): Observable<List<WirelessDevice>>
    fun observeMezzoLights(): Observable<Lights>
    fun observeVirtualSwitch(): Observable<VirtualSwitchFakeDevice>
    fun observeSubDevices(): Observable<List<ZWaveSubDevice>>
}
