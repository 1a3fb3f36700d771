/*
 * Describes local storage of scenes and their web actions, scoped by a hub number, offering
 * one-shot reads, a suspend fetch and a Flow that re-emits as stored rows change. Scene writes go
 * through each scene object's own updateDb, while deletes and the pending next-value flag are
 * addressed by hub and scene number.
 */
package com.fenletor.android.mezzo.api.requester.scene.database

import com.fenletor.android.mezzo.api.response.json.scene.WebActionsJsonResponse
import com.fenletor.android.mezzo.model.WebAction
import com.fenletor.android.mezzo.scenes.element.WebSceneAction
import com.fenletor.android.mezzo.scenes.model.NewScene
import kotlinx.coroutines.flow.Flow

interface SceneDatabase {
    fun getMezzoId(): Int
    fun updateSceneNumber(number: Int, scene: NewScene): NewScene
    /**
     * Default persists through the scene's own updateDb and returns the same instance, so
     * implementations need not override it.
     */
    fun saveScene(scene: NewScene): NewScene = scene.apply { updateDb() }
    fun deleteAllScenes(mezzoNumber: Int)
    fun deleteScene(mezzoNumber: Int, number: Int)
    fun getScene(hubModelId: Long, number: Int): NewScene?
    fun getScenes(): List<NewScene>
    fun getScenesFlow(): Flow<List<NewScene>>
    suspend fun fetchAllScenesForCurrentMezzo(): List<NewScene>
    fun getGeofenceScenes(geofenceNumber: Int): List<NewScene>
    fun saveScenesOrder(sortedScenes: List<NewScene>)
    fun saveWebActions(sceneNumber: Int, actions: List<WebSceneAction>)
    fun saveWebActionsFromResponse(mezzoId: Int, webActions: WebActionsJsonResponse): List<WebAction>
    fun deleteAllWebActions()
    fun deleteAllSceneWebActions(sceneNumber: Int)
    fun resetScenesProgress()
    /**
     * Passing null clears the pending value instead of setting it.
     */
    fun setNextActiveValue(number: Int, isNextValueActive: Boolean?)
    fun setActiveStatus(hubModelId: Long, number: Int, isActive: Boolean)
}
