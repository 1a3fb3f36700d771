/*
 * Decodes a response body whose unit_user key holds one UnitUserJson.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UnitUserResponseJson (
    @SerialName("unit_user")
    val unitUser: UnitUserJson,
)
