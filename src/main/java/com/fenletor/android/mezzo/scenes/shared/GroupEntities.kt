/*
 * Suspends to get scene groups, returning the provider's groups() result directly.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.SceneGroup

suspend fun groupEntities(provider: SceneEntityProvider): List<SceneGroup> = provider.groups()
