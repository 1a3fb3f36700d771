/*
 * Suspends to get scene timers, returning the provider's timers() result directly.
 */
package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.devices.timers.SceneTimer

suspend fun timerEntities(provider: SceneEntityProvider): List<SceneTimer> = provider.timers()
