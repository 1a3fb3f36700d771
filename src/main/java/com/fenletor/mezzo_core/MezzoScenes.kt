/*
 * Exposes native mezzo_core scene operations for a controller identified by a Long context:
 * listing, reading, triggering, creating and updating scenes from JSON, and deleting them. Two
 * Kotlin helpers sit on private native calls. getScenesStatus queries each scene one at a time and
 * merges the results, and setSceneActivation picks the activate or deactivate call from a flag.
 */
package com.fenletor.mezzo_core

import com.fenletor.mezzo_core.response.scenes.CreateSceneResponse
import com.fenletor.mezzo_core.response.scenes.SceneListResponse
import com.fenletor.mezzo_core.response.scenes.SceneResponse
import com.fenletor.mezzo_core.response.scenes.SceneStatusResponse
import com.fenletor.mezzo_core.response.scenes.ScenesStatusResponse

import kotlin.jvm.JvmStatic

object MezzoScenes {
    init {
        System.loadLibrary("mezzo_core")
    }

    @JvmStatic
    external fun getSceneList(context: Long): SceneListResponse

    @JvmStatic
    external fun triggerScene(context: Long, id: Int): Int

    @JvmStatic
    private external fun activateScene(context: Long, id: Int): Int

    @JvmStatic
    private external fun deactivateScene(context: Long, id: Int): Int

    @JvmStatic
    external fun sceneForceTrigger(context: Long, id: Int): Int

    @JvmStatic
    external fun getScene(context: Long, id: Int): SceneResponse

    @JvmStatic
    external fun deleteScene(context: Long, id: Int): Int

    @JvmStatic
    external fun addJsonScene(context: Long, infoJson: String, actionsJson: String, conditionsJson: String): CreateSceneResponse

    @JvmStatic
    external fun updateJsonScene(context: Long, infoJson: String, actionsJson: String?, conditionsJson: String?): Int

    @JvmStatic
    private external fun getSceneStatus(context: Long, id: Int): SceneStatusResponse

    @JvmStatic
    fun getScenesStatus(context: Long, sceneIds: List<Int>): ScenesStatusResponse {
        val statusMap = mutableMapOf<Int, Boolean>()
        var resultCode: Int? = null

        sceneIds.forEach { id ->
            val sceneStatus = getSceneStatus(context, id)
            // The combined code keeps the largest per-scene code, so codes 0, -3 and 2 give 2.
            resultCode = if (resultCode == null) {
                sceneStatus.resultCode
            } else {
                if (sceneStatus.resultCode > resultCode!!) {
                    sceneStatus.resultCode
                } else {
                    resultCode
                }
            }
            // A repeated id is queried again, and its later enabled flag overwrites the earlier
            // one in the map.
            statusMap[id] = sceneStatus.isEnabled
        }

        // With an empty id list no native call is made, so the code is -1 and the map is empty.
        return ScenesStatusResponse(resultCode ?: -1, statusMap)
    }

    @JvmStatic
    fun setSceneActivation(context: Long, id: Int, isActivated: Boolean): Int {
        return if (isActivated) {
            activateScene(context, id)
        } else {
            deactivateScene(context, id)
        }
    }
}
