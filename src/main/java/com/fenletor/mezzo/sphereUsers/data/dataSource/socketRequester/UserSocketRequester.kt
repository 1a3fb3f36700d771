/*
 * Declares two operations: refresh users' PIN and change the user PIN on hub.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.socketRequester

interface UserSocketRequester {
    fun refreshUsersPin()
    fun changeUserPinOnHub(newPin: String)
}
