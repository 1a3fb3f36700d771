/*
 * Serializable error envelope whose nested error object may be JSON null.
 */
package com.fenletor.mezzocommon.restClient

import kotlinx.serialization.Serializable

@Serializable
class ErrorResponse(
    val error: MessageResponse?
)
