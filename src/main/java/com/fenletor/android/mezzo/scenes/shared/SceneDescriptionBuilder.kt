package com.fenletor.android.mezzo.scenes.shared

import com.fenletor.android.mezzo.scenes.model.NewScene

/**
 * Builds a description of a scene.
 */
interface SceneDescriptionBuilder {
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun description(scene: NewScene): SceneModelDescription
}
