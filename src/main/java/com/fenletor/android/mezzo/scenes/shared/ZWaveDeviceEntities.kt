/*
 * Suspends to get Z-Wave scene devices, returning the provider's zWaveDevices() result.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice

suspend fun zWaveDeviceEntities(provider: SceneEntityProvider): List<ZWaveSceneDevice> = provider.zWaveDevices()
