/*
 * Wraps the list of user requests from one response, on top of the shared base response fields.
 */
package com.fenletor.android.mezzo.api.response.json.userRequests

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class UserRequestListJsonResponse (
    val userRequests: List<UserRequest>,
) : BaseJsonResponse()
