/*
 * Suspend operations that add a named, numbered group remotely or remove it by number.
 */
package com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote

interface GroupsApi {
    suspend fun putGroupOnSphere(name: String, number: Int)

    suspend fun deleteGroupFromSphere(number: Int)
}
