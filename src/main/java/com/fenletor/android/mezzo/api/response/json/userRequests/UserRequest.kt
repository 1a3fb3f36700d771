/*
 * Describes one user request: its id and status, the requesting user, unit device and mobile
 * device, plus an optional granted role and approver.
 */
package com.fenletor.android.mezzo.api.response.json.userRequests

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.api.model.UnitDevice

data class UserRequest (
    val id: String,
    val status: UserRequestStatus,
    val grantedRole: String?,
    val approvedBy: SphereUser?,
    val sphereUser: SphereUser,
    val unitDevice: UnitDevice,
    val mobileDevice: MobileDevice
)
