/*
 * Holds what the edit-user screen shows. Only isLoading must be given; isSaving defaults to false,
 * and the users and ssid default to null.
 */
package com.fenletor.mezzo.sphereUsers.screens.editUser

import com.fenletor.mezzo.sphereUsers.domain.model.UserModel

data class EditUserScreenState(
    val isLoading: Boolean,
    val isSaving: Boolean = false,
    val user: UserModel? = null,
    val currentUser: UserModel? = null,
    val ssid: String? = null,
)
