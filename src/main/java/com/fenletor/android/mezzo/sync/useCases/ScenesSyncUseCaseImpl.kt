/*
 * Rebuilds the locally stored scenes from the hub's scene JSON, and forwards progress-reset and
 * web-action requests to the scene requester. getScenes first reads the existing positions, then
 * wipes the stored scenes for the current Mezzo id, then parses and saves each received scene.
 * Each saved scene keeps its previous position, matched by scene number. Failures are logged
 * rather than thrown, except in resetScenesProgress.
 */
package com.fenletor.android.mezzo.sync.useCases

import android.util.Log

import com.google.gson.Gson
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.scene.ISceneRequester
import com.fenletor.android.mezzo.api.requester.scene.SceneResponseModel
import com.fenletor.android.mezzo.api.requester.scene.database.SceneDatabase
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.scenes.serialization.getSceneGson
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.IToastHelper
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

internal class ScenesSyncUseCaseImpl(
    private val requester: ISceneRequester,
    private val hubProvider: HubProvider,
    private val databaseInteractor: SceneDatabase,
    private val toastHelper: IToastHelper
) : ScenesSyncUseCase, ILoggable {

    /**
     * This is built on first use, so a sync that receives no scene strings never creates it.
     */
    private val gson: Gson by lazy {
        getSceneGson()
    }

    override fun getScenes() {
        try {
            val scenesJson = requester.getCurrentHubSceneJson()
            Log.d("ScenesSyncUseCaseImpl", "string  scenes: $scenesJson")
            // Maps each scene number to the position of its first stored row. For example, rows
            // (3, pos 2) and (3, pos 5) give 3 → 2. This must be read before the deletion below,
            // which discards those rows.
            val oldPositions = databaseInteractor.getScenes().groupBy { it.number }.mapValues { it.value.first().position }
            val mezzoId = databaseInteractor.getMezzoId()

            // Delete old scenes and create new with proper position and actively
            databaseInteractor.deleteAllScenes(mezzoId)
            // Set to false when the hub returns a scene with an invalid number
            var allScenesValid = true
            // Deletion has already happened, so any scene that fails to parse or is rejected below
            // is absent from storage afterwards.
            val newScenes = scenesJson.mapNotNull {
                try {
                    // A malformed entry throws here and is logged and skipped on its own, so one
                    // bad string does not stop the other scenes from saving.
                    gson.fromJson(it, SceneResponseModel::class.java)
                } catch (e: Throwable) {
                    log("Error parsing scene", e)
                    null
                }
            }.mapNotNull { (sceneModel, conditions, actions) ->
                val (sceneNumber, sceneName, isActive, isVisible) = sceneModel
                // A scene numbered zero or below is dropped and triggers the toast below. Valid
                // scenes in the same response are still saved.
                if (sceneNumber <= 0) {
                    allScenesValid = false
                    null
                } else {
                    databaseInteractor.saveScene(
                        NewScene(
                            mezzoId,
                            sceneNumber,
                            isVisible,
                            isActive,
                            sceneName,
                            conditions,
                            actions,
                            NewScene.isUserTriggerable(conditions),
                            oldPositions[sceneNumber] ?: -1,
                            null
                        )
                    )
                }
            }

            if (!allScenesValid) {
                // The toast is shown once per sync, no matter how many scenes were rejected.
                toastHelper.showLongToast(R.string.scenes_sync_failed)
            }

        } catch (e: Exception) {
            // This catches request and database failures, logs them, and lets none of them reach
            // the caller.
            log("Get scenes error", e)
        }
    }

    override fun resetScenesProgress() {
        // There is no try block here, so exceptions from the requester reach the caller.
        requester.resetScenesProgress()
    }

    override fun getWebActions() {
        try {
            // Web actions are requested only for an activated hub. Otherwise the method does
            // nothing.
            if (hubProvider.isHubActivated) {
                requester.getWebActions()
            }

        } catch (e: Exception) {
            log("Get web actions error", e)
        }
    }
}
