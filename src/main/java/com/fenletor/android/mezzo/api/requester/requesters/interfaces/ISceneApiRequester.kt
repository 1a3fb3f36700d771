/*
 * Covers scene activation status, scene replacement and deletion, and listing, creating and
 * deleting web actions.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.request.scene.PutSceneRequest
import com.fenletor.android.mezzo.api.request.scene.SetSceneActivationStatusRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.scene.SceneJsonResponse
import com.fenletor.android.mezzo.api.response.json.scene.WebActionsJsonResponse
import com.fenletor.android.mezzo.scenes.element.WebSceneAction

interface ISceneApiRequester {

    fun setSceneActivationStatus(request: SetSceneActivationStatusRequest): SceneJsonResponse

    /**
     * type defaults to NUMBER_TYPE. Kotlin overrides cannot redeclare default values, so this
     * default applies to every implementation.
     */
    fun deleteScene(number: Long, type: String = NUMBER_TYPE): BaseJsonResponse

    fun putScene(request: PutSceneRequest): BaseJsonResponse

    fun getWebActions(): WebActionsJsonResponse

    fun createWebActions(webActions: List<WebSceneAction>): WebActionsJsonResponse

    /**
     * Takes a single String of numbers rather than a list, although createWebActions takes a List,
     * so the caller builds this string.
     */
    fun deleteWebActions(webActionsNumbers: String): BaseJsonResponse

    companion object {

        /**
         * The default deletion type used by deleteScene.
         */
        const val NUMBER_TYPE = "number"
    }
}
