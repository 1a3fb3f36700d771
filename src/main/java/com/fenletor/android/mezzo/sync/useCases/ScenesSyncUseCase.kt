/*
 * Declares the scene sync operations: fetching scenes, resetting scene progress and fetching web
 * actions.
 */
package com.fenletor.android.mezzo.sync.useCases

interface ScenesSyncUseCase {

    fun getScenes()

    fun resetScenesProgress()

    fun getWebActions()
}
