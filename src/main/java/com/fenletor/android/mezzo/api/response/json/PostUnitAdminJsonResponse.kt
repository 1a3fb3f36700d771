/*
 * Carries a unit admin's number, name, role and code as one response.
 */
package com.fenletor.android.mezzo.api.response.json

data class PostUnitAdminJsonResponse(
        val number: Long,
        val name: String,
        val role: String,
        val code: String
) : BaseJsonResponse()
