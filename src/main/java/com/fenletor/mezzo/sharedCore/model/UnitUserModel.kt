/*
 * Immutable value pairing a unit user's name with a role string.
 */
package com.fenletor.mezzo.sharedCore.model

data class UnitUserModel(
    val name: String,
    val role: String,
)
