/*
 * Sends scene and web action calls to the cloud through ScenesApi. Each method builds a service
 * call that carries accessToken, then hands it to makeRequest with a UserActivityType tag, and
 * makeRequest gives back the typed response. The service is created once, when the object is
 * built, from cloudUrl. Only createWebActions reshapes its input: it turns WebSceneAction objects
 * into request models before sending.
 */
package com.fenletor.android.mezzo.api.requester.requesters.scene

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.scene.PostWebActionRequest
import com.fenletor.android.mezzo.api.request.scene.PutSceneRequest
import com.fenletor.android.mezzo.api.request.scene.SetSceneActivationStatusRequest
import com.fenletor.android.mezzo.api.request.scene.WebActionData
import com.fenletor.android.mezzo.api.request.scene.WebActionUser
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISceneApiRequester
import com.fenletor.android.mezzo.api.requester.service.ScenesApi
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.scene.SceneJsonResponse
import com.fenletor.android.mezzo.api.response.json.scene.WebActionsJsonResponse
import com.fenletor.android.mezzo.scenes.element.WebSceneAction

/**
 * Class for interaction with `cloud` api related to scene
 */
class SceneApiRequester :
    BaseRestApiRequester<ScenesApi>(), ISceneApiRequester {
    override val cloudUrl: String = configurationProvider.cloudUrl
    /**
     * Built from cloudUrl, so it has to stay declared below cloudUrl: Kotlin runs property
     * initialisers from top to bottom.
     */
    override val service: ScenesApi = RestClientWithAuth(cloudUrl).createService(ScenesApi::class.java)

    override fun putScene(request: PutSceneRequest): BaseJsonResponse {
        return makeRequest(
            service.putScene(accessToken, request),
            UserActivityType.CLOUD_PUT_SCENE
        )
    }

    override fun setSceneActivationStatus(request: SetSceneActivationStatusRequest): SceneJsonResponse {
        return makeRequest(
            service.setSceneActivationStatus(accessToken, request),
            UserActivityType.CLOUD_SET_SCENE_ACTIVATION
        )
    }

    /**
     * number and type go to the service unchanged, and neither value is checked here.
     */
    override fun deleteScene(number: Long, type: String): BaseJsonResponse {
        return makeRequest(
            service.deleteScene(accessToken, number, type),
            UserActivityType.CLOUD_DELETE_SCENE
        )
    }

    override fun getWebActions(): WebActionsJsonResponse {
        return makeRequest(
            service.getWebActions(accessToken),
            UserActivityType.GET_WEB_ACTION
        )
    }

    /**
     * Each action's list position becomes its id, so actions [PUSH, EMAIL, REQUEST] are sent as
     * ("PushNotifications", 0), ("Email", 1), ("WebRequest", 2). An empty list still sends a
     * request, with no models in it.
     */
    override fun createWebActions(webActions: List<WebSceneAction>): WebActionsJsonResponse {
        // prepare request models, put digital ids without gaps (for each action)
        val requestWebActions = webActions.mapIndexed { i, action ->
            val type = action.type.toRequestString()
            // Each user keeps only its number and name in the request.
            val users = action.users.map { user ->
                WebActionUser(user.number, user.name)
            }
            val data = WebActionData(action.text, users)
            PostWebActionRequest.WebActionRequestModel(type, data, i)
        }

        // http request
        val request = PostWebActionRequest(requestWebActions)
        return makeRequest(
            service.postWebActions(accessToken, request),
            UserActivityType.CREATE_WEB_ACTIONS
        )
    }

    /**
     * The string is passed on as it is, so the caller decides how several numbers are joined.
     */
    override fun deleteWebActions(webActionsNumbers: String): BaseJsonResponse {
        return makeRequest(
            service.deleteWebActions(accessToken, webActionsNumbers),
            UserActivityType.DELETE_WEB_ACTIONS
        )
    }
}
