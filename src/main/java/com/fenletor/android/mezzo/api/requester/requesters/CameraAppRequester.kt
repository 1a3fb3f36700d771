/*
 * Implements ICameraAppRequester over the camera apps REST service. Both methods pass a service
 * call carrying the access token, plus an analytics activity type, to makeRequest. Each returns
 * that result without changing it.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ICameraAppRequester
import com.fenletor.android.mezzo.api.requester.service.CameraAppsApi
import com.fenletor.android.mezzo.api.response.cameras.CameraAppListJsonResponse
import com.fenletor.android.mezzo.api.response.cameras.UpdateCameraSelectionJsonResponse

class CameraAppRequester : BaseRestApiRequester<CameraAppsApi>(), ICameraAppRequester {

    @VisibleForTesting
    override val cloudUrl = configurationProvider.cloudUrl

    /**
     * Created from cloudUrl, declared above, so the URL is set before the service is built.
     */
    @VisibleForTesting
    override val service = RestClientWithAuth(
        cloudUrl
    ).createService(CameraAppsApi::class.java)

    override fun getCameraApps() = makeRequest(
        call = service.getCameraApps(accessToken),
        analyticsAttributeId = UserActivityType.GET_CAMERA_APP_LIST)

    /**
     * The selection is identified only by the integer cameraAppId, and the return type is whatever
     * makeRequest yields for this call.
     */
    override fun updateCameraAppSelection(cameraAppId: Int) = makeRequest(
        call = service.updateCameraAppSelection(accessToken,cameraAppId),
        analyticsAttributeId = UserActivityType.UPDATE_CAMERA_APP_SELECTION)
}
