package com.fenletor.mezzo.sphereUsers.screens.usersList

import com.fenletor.mezzo.sphereUsers.domain.model.UserModel

/**
 * Represents the current state of the Users Screen
 *
 * @param isLoading A loading indicator, shown when the users are loading
 *      in background
 * @param userList A list of [UserModel]
 */
data class UsersScreenState(
    val isLoading: Boolean,
    val userList: List<UserModel>
)
