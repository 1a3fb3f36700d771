/*
 * Creates a unit admin from a PostUnitAdminRequest and returns the server's parsed reply.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.request.PostUnitAdminRequest
import com.fenletor.android.mezzo.api.response.json.PostUnitAdminJsonResponse

interface IUnitUserApiRequester {

    fun postUnitAdmin(request: PostUnitAdminRequest): PostUnitAdminJsonResponse
}
