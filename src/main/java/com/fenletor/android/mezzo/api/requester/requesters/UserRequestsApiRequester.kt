/*
 * Lists, creates, updates and deletes user requests in the cloud. A singleton holds a
 * UserRequestsApi service built by RestClientWithAuth for the configured cloud URL. Each method
 * passes one service call and its UserActivityType tag to the inherited makeRequest, sending the
 * access token as the first argument. Only createUserRequest attaches a processableResponse; the
 * other methods return the parsed reply as it is.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.userRequests.PatchUserRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUserRequestsApiRequester
import com.fenletor.android.mezzo.api.requester.service.UserRequestsApi
import com.fenletor.android.mezzo.api.response.UserRequestResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestListJsonResponse
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestsJsonResponse

object UserRequestsApiRequester : BaseRestApiRequester<UserRequestsApi>(), IUserRequestsApiRequester {

    override val cloudUrl = configurationProvider.cloudUrl
    override val service = RestClientWithAuth(cloudUrl).createService(UserRequestsApi::class.java)


    @Throws(Exception::class)
    override fun getUserRequestList(): UserRequestListJsonResponse {
        return makeRequest(service.getUserRequestList(getAccessToken()), UserActivityType.CLOUD_GET_USER_REQUESTS)
    }

    @Throws(Exception::class)
    override fun createUserRequest(serialNumber: String): UserRequestsJsonResponse {

        val userRequestsJsonResponse = makeRequest(service.postUserRequest(getAccessToken(), serialNumber), UserActivityType.CLOUD_POST_USER_REQUEST)
        // The wrapper is built from the userRequest field of the reply, and the same JSON object
        // is returned with it attached.
        userRequestsJsonResponse.processableResponse = UserRequestResponse(userRequestsJsonResponse.userRequest)

        return userRequestsJsonResponse
    }

    @Throws(Exception::class)
    override fun patchUserRequestStatus(request: PatchUserRequest): BaseJsonResponse {
        // The PatchUserRequest object is not sent as a body: only its userRequestId and status
        // fields are passed to the service, as separate arguments.
        return makeRequest(service.patchUserRequest(getAccessToken(), request.userRequestId, request.status), UserActivityType.CLOUD_PATCH_USER_REQUEST_STATUS)
    }

    @Throws(Exception::class)
    override fun deleteUserRequest(requestId: String): BaseJsonResponse {
        val headerAccessToken: String = getAccessToken()
        return makeRequest(service.deleteUserRequest(headerAccessToken, requestId), UserActivityType.DELETE_USER_REQUEST)
    }
}
