/*
 * Carries one nested UserRequest entry as a response reporting fixed code 78.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestsJsonResponse

class UserRequestResponse(val userRequest: UserRequestsJsonResponse.UserRequest) : BaseResponse() {
    override fun getCode(): Int
        = 78
}
