/*
 * Holds one unit user decoded by kotlinx.serialization, with JSON keys matching the property names
 * and role read as a UserType.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import kotlinx.serialization.Serializable

@Serializable
class UnitUserJson(
    val name: String,
    val number: Int,
    val role:  UserType,
    val code:   Int,
)
