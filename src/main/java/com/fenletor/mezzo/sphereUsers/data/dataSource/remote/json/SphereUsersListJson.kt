/*
 * Wraps a JSON object holding the sphere users array, decoded by kotlinx.serialization.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SphereUsersListJson (
    @SerialName("sphere_users")
    val sphereUsers: List<SphereUserJson>
)
