/*
 * Pairs a user request id with the status it should take.
 */
package com.fenletor.android.mezzo.api.request.userRequests

data class PatchUserRequest(val userRequestId: String, val status: String)
