/*
 * Wraps the single id string returned when a password is reset.
 */
package com.fenletor.android.mezzo.api.response.json

data class ResetPasswordJsonResponse(
        val id : String
): BaseJsonResponse()
