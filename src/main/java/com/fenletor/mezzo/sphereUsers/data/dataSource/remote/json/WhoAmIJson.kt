/*
 * Decodes a body whose sphere_user key holds one SphereUserJson, the same shape
 * UpdateUserResponseJson reads.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WhoAmIJson(
    @SerialName("sphere_user")
    val sphereUser: SphereUserJson,
)
