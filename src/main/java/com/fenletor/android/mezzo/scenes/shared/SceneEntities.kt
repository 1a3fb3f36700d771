/*
 * Suspends to get shared scene entities, returning the provider's scenes() result directly.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity

suspend fun sceneEntities(provider: SceneEntityProvider): List<SharedSceneEntity> = provider.scenes()
