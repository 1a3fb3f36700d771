package com.fenletor.mezzocommon.restClient

import kotlinx.serialization.Serializable

/**
 * A 400 body: {"error": {"code": .., "message": ..}}.
 */
@Serializable
internal class SphereApiErrorResponse(
    val error: ErrorJson
)
