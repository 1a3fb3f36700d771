/*
 * Sets a new password, backed by a reset request id and its code.
 */
package com.fenletor.android.mezzo.api.request

data class ChangePasswordByResetCodeRequest(
    val requestId: String,
    val code: String,
    val password: String
)
