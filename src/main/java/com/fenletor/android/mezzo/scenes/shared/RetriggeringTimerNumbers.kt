/*
 * Suspends to get the retriggering timer numbers the provider reports as used.
 */
package com.fenletor.android.mezzo.scenes.shared

suspend fun retriggeringTimerNumbers(provider: SceneEntityProvider): List<Int> = provider.usedRetriggeringTimerNumbers()
