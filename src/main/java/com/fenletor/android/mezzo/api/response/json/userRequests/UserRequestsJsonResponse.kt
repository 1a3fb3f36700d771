/*
 * Wraps one user request whose status stays a raw string and whose user is a request model; inside
 * this class the nested UserRequest hides the package's typed UserRequest.
 */
package com.fenletor.android.mezzo.api.response.json.userRequests

import com.fenletor.android.mezzo.api.model.UnitDevice
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class UserRequestsJsonResponse (
    val userRequest: UserRequest
) : BaseJsonResponse() {
    data class UserRequest (
        val id: String,
        val status: String,
        val sphereUser: SphereUserRequestModel,
        val unitDevice: UnitDevice
    )
}
