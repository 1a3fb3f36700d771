/*
 * Holds a reset request id and the code given for it.
 */
package com.fenletor.android.mezzo.api.request

data class CheckResetCodeRequest(
    val requestId: String,
    val code: String
)
