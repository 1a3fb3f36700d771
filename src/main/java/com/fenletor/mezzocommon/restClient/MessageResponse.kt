/*
 * Serializable message holder nested in ErrorResponse; its message may be null.
 */
package com.fenletor.mezzocommon.restClient

import kotlinx.serialization.Serializable

@Serializable
class MessageResponse(
    val message: String?
)
