/*
 * Suspends to get scene rooms, returning the provider's rooms() result directly.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.SceneRoom

suspend fun roomEntities(provider: SceneEntityProvider): List<SceneRoom> = provider.rooms()
