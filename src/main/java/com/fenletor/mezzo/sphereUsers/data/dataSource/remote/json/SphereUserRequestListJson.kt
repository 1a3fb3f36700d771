package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of /api/v4/user_requests/incoming.
 */
@Serializable
class SphereUserRequestListJson(
    @SerialName("user_requests")
    val userRequests: List<SphereUserRequestJson>
)
