/*
 * Handles the signed-in cloud user: sign-up, password reset by code, fetching and deleting the
 * account, and resending the confirmation email. It is a singleton object, so its service is
 * created once from cloudUrl and shared by every caller. signUp and getMe normalize the returned
 * sphereUser in the same way before wrapping it in a GetMeResponse. The other methods return the
 * result of makeRequest untouched.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.ChangePasswordByResetCodeRequest
import com.fenletor.android.mezzo.api.request.CheckResetCodeRequest
import com.fenletor.android.mezzo.api.request.ResetPasswordRequest
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.service.SphereUsersApi
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.ResetPasswordJsonResponse
import com.fenletor.android.mezzo.api.response.sphereUsers.GetMeJsonResponse
import com.fenletor.android.mezzo.api.response.sphereUsers.GetMeResponse
import com.fenletor.android.mezzo.feature.users.storage.MezzoUserType

object SphereUserApiRequester
    : BaseRestApiRequester<SphereUsersApi>() {

    override val cloudUrl: String = configurationProvider.cloudUrl

    override val service: SphereUsersApi = RestClientWithAuth(cloudUrl).createService(SphereUsersApi::class.java)

    fun signUp(request: SphereUserRequestModel): GetMeJsonResponse {
        val result = makeRequest(service.signUp(accessToken, request), UserActivityType.CLOUD_SIGN_UP)
        with(result.sphereUser) {
            // Inside with, bare names refer to result.sphereUser. mezzoId is forced to -1 and
            // isCurrent is set, whatever the server sent.
            mezzoId = -1
            isCurrent = true
            // A missing user type becomes UNKNOWN, so later code never sees null here. A type the
            // server did send is kept.
            if (userType == null) userType = MezzoUserType.UNKNOWN
            // This is built after the fields above are set, so the GetMeResponse wraps the
            // normalized user. The return exits the whole function from inside with.
            result.processableResponse = GetMeResponse(result.sphereUser)
            return result
        }
    }

    fun resetPassword(request: ResetPasswordRequest): ResetPasswordJsonResponse {
        // Only the email from the request is sent.
        return makeRequest(service.resetPassword(accessToken, request.email), UserActivityType.CLOUD_RESET_PASSWORD)
    }

    fun checkResetCode(request: CheckResetCodeRequest): BaseJsonResponse {
        // The request id and code are sent as separate arguments, not as the request object.
        return makeRequest(service.checkResetPasswordCode(accessToken, request.requestId, request.code), UserActivityType.CLOUD_CHECK_RESET_CODE)
    }

    fun changePasswordByResetCode(request: ChangePasswordByResetCodeRequest): BaseJsonResponse {
        return makeRequest(service.changePasswordByResetCode(accessToken, request), UserActivityType.CLOUD_CHANGE_PASSWORD_BY_RESET_CODE)
    }

    fun getMe(): GetMeJsonResponse {
        val result = makeRequest(service.getMe(accessToken), UserActivityType.CLOUD_GET_ME)
        with(result.sphereUser) {
            mezzoId = -1
            isCurrent = true
            if (userType == null) userType = MezzoUserType.UNKNOWN
            result.processableResponse = GetMeResponse(result.sphereUser)
            return result
        }
    }

    fun deleteUser(): BaseJsonResponse {
        return makeRequest(service.deleteUser(accessToken), UserActivityType.CLOUD_DELETE_USER)
    }

    fun sendNewConfirmationEmail() {
        // The response is discarded, and nothing is returned to the caller.
        makeRequest(service.sendNewConfirmationEmail(accessToken), UserActivityType.SEND_NEW_CONFIRMATION_EMAIL)
    }
}
