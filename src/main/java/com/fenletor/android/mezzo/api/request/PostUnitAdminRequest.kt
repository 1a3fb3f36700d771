/*
 * Pairs a unit serial number with the UnitUser it applies to.
 */
package com.fenletor.android.mezzo.api.request

data class PostUnitAdminRequest(
        val serialNumber: String,
        val unitUser: UnitUser
)
