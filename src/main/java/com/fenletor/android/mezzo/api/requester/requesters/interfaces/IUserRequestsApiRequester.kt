/*
 * Lists user requests, creates one for a unit serial number, deletes one by its String id, and
 * changes its status through a patch request.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.request.userRequests.PatchUserRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestListJsonResponse
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestsJsonResponse

interface IUserRequestsApiRequester {

    fun getUserRequestList(): UserRequestListJsonResponse

    fun createUserRequest(serialNumber: String): UserRequestsJsonResponse

    fun deleteUserRequest(requestId: String): BaseJsonResponse

    /**
     * Both this call and deleteUserRequest return only a BaseJsonResponse, with no updated request
     * object.
     */
    fun patchUserRequestStatus(request: PatchUserRequest): BaseJsonResponse
}
