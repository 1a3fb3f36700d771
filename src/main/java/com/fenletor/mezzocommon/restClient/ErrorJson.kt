/*
 * Serializable, module-internal error body whose code and message must both be present.
 */
package com.fenletor.mezzocommon.restClient

import kotlinx.serialization.Serializable

@Serializable
internal class ErrorJson(
    val code: Int,
    val message: String
)
