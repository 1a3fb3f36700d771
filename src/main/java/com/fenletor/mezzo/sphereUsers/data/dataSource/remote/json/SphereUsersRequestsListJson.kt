/*
 * Decodes a JSON object whose requests key holds the array of sphere user requests.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class SphereUsersRequestsListJson (
    val requests: List<SphereUserRequestJson>
)
