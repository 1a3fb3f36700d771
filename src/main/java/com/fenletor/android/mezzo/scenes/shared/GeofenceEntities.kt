/*
 * Suspends to get geofence scene entities, returning whatever the provider's geofences() gives.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity

suspend fun geofenceEntities(provider: SceneEntityProvider): List<GeofenceSceneEntity> = provider.geofences()
