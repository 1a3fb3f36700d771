package com.fenletor.android.mezzo.api.request

/**
 * The account's email, where the reset code is sent.
 */
data class ResetPasswordRequest(
    val email: String
)
