/*
 * Failure outcome carrying the device error code and the message to throw.
 */
package com.fenletor.android.mezzo.api.requester.basic

data class RequestFailed(val errorCode: Int, val message: String) : RequestResult<Nothing>()
