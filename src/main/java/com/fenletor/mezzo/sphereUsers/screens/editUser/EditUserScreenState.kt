package com.fenletor.mezzo.sphereUsers.screens.editUser

import com.fenletor.mezzo.sphereUsers.domain.model.UserModel

/**
 * user, currentUser and hubSsid are nullable, so readers must handle their absence.
 */
data class EditUserScreenState(
    val isLoading: Boolean,
    val isInProgress: Boolean,
    val user: UserModel?,
    val currentUser: UserModel?,
    val hubSsid: String?,
)
