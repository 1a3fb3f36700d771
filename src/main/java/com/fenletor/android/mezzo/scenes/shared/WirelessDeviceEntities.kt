/*
 * Suspends to get wireless scene devices, returning the provider's wirelessDevices() result
 * directly.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice

suspend fun wirelessDeviceEntities(provider: SceneEntityProvider): List<WirelessSceneDevice> = provider.wirelessDevices()
