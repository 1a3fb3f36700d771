/*
 * Declares the scene operations asked of the core, each taking a Long context handle first and,
 * for calls on one scene, that scene's number; create, list and status calls return typed
 * responses, all others a plain Int passed back from the core.
 */
package com.fenletor.android.mezzo.api.requester.scene.core

import com.fenletor.mezzo_core.response.scenes.CreateSceneResponse
import com.fenletor.mezzo_core.response.scenes.SceneListResponse
import com.fenletor.mezzo_core.response.scenes.ScenesStatusResponse

interface ICoreInteractor {
    fun createScene(context: Long, info: String, conditions: String, actions: String): CreateSceneResponse
    fun updateScene(context: Long, info: String, conditions: String, actions: String): Int
    fun getSceneList(context: Long): SceneListResponse
    fun deleteScene(context: Long, number: Int): Int
    fun triggerScene(context: Long, number: Int): Int
    fun setSceneActivation(context: Long, number: Int, isActivated: Boolean): Int
    fun forceAction(context: Long, number: Int): Int
    fun getScenesStatus(context: Long, scenesId: List<Int>): ScenesStatusResponse
}
