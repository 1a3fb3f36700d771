/*
 * Decodes an update response by reading its sphere_user object as a SphereUserJson.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserResponseJson(
    @SerialName("sphere_user")
    val sphereUser: SphereUserJson,
)
