/*
 * Suspends to get sphere users as shared scene entities, via sphereUsers().
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity

suspend fun sphereUserEntities(provider: SceneEntityProvider): List<SharedSceneEntity> = provider.sphereUsers()
