/*
 * Declares the Z-Wave sync operations for devices, device states, notifications and progress
 * reset.
 */
package com.fenletor.android.mezzo.sync.useCases

interface ZWaveSyncUseCase {

    fun syncZWaveDevices()

    fun syncZWaveDeviceStates()

    fun syncNotifications()

    fun resetZWaveProgress()
}
