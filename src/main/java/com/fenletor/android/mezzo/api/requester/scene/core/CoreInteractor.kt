/*
 * Forwards each scene operation of ICoreInteractor to the static MezzoScenes core calls, passing
 * the Long context handle through unchanged and returning the core's result as is. It holds no
 * state of its own, so each call stands alone and any ordering between calls is up to the core.
 */
package com.fenletor.android.mezzo.api.requester.scene.core

import com.fenletor.mezzo_core.MezzoScenes
import com.fenletor.mezzo_core.response.scenes.CreateSceneResponse
import com.fenletor.mezzo_core.response.scenes.SceneListResponse
import com.fenletor.mezzo_core.response.scenes.ScenesStatusResponse

class CoreInteractor : ICoreInteractor {

    /**
     * Hands actions to the core before conditions, the reverse of this method's own parameter
     * order; updateScene below does the same, so keep the two in step when editing either.
     */
    override fun createScene(context: Long, info: String, conditions: String, actions: String): CreateSceneResponse =
        MezzoScenes.addJsonScene(context, info, actions, conditions)

    override fun updateScene(context: Long, info: String, conditions: String, actions: String): Int =
        MezzoScenes.updateJsonScene(context, info, actions, conditions)

    override fun getSceneList(context: Long): SceneListResponse =
        MezzoScenes.getSceneList(context)

    override fun deleteScene(context: Long, number: Int): Int =
        MezzoScenes.deleteScene(context, number)

    override fun triggerScene(context: Long, number: Int): Int =
        MezzoScenes.triggerScene(context, number)

    override fun setSceneActivation(context: Long, number: Int, isActivated: Boolean): Int =
        MezzoScenes.setSceneActivation(context, number, isActivated)

    /**
     * Maps onto the core's sceneForceTrigger, not triggerScene above.
     */
    override fun forceAction(context: Long, number: Int): Int =
        MezzoScenes.sceneForceTrigger(context, number)

    override fun getScenesStatus(context: Long, scenesId: List<Int>): ScenesStatusResponse =
        MezzoScenes.getScenesStatus(context, scenesId)

}
