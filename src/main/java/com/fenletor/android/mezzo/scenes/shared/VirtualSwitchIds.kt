/*
 * Suspends to get virtual switch ids as integers from provider.virtualSwitches().
 */
package com.fenletor.android.mezzo.scenes.shared

suspend fun virtualSwitchIds(provider: SceneEntityProvider): List<Int> = provider.virtualSwitches()
