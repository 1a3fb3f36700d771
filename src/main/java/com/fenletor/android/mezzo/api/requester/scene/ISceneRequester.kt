/*
 * Declares the scene operations callers use: creating, editing and deleting scenes, syncing web
 * actions, and triggering, activating or refreshing scenes by number.
 */
package com.fenletor.android.mezzo.api.requester.scene

import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import io.reactivex.rxjava3.core.Completable

interface ISceneRequester {
    fun createScene(sceneBuilder: SceneBuilder): NewScene
    fun createSceneWithWebActions(sceneBuilder: SceneBuilder): NewScene
    fun updateScene(sceneBuilder: SceneBuilder)
    fun getCurrentHubSceneJson(): List<String>
    fun getWebActions()
    fun resetScenesProgress()
    /**
     * Deletion is the only operation returned as a Completable; the rest return plain values or
     * Unit.
     */
    fun deleteScene(number: Int): Completable
    fun triggerScene(number: Int)
    fun activateScene(number: Int)
    fun deactivateScene(number: Int)
    fun forceAction(number: Int)
    fun refreshScenesStatus()
}
