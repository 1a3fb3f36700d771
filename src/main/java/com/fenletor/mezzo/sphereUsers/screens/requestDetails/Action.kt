/*
 * Sealed set of three actions; only approval carries a UserType.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestDetails

import com.fenletor.mezzo.sphereUsers.domain.model.UserType

sealed interface Action{
    object PickRole: Action
    object ClickOnReject: Action
    /**
     * A class rather than an object, since each approval holds its own role.
     */
    class ClickOnApprove(val userRole: UserType): Action
}
