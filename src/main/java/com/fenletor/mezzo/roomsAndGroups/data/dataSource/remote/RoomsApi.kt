/*
 * Suspend operations that add a named, numbered room remotely or remove it by number.
 */
package com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote

interface RoomsApi {
    suspend fun putRoomOnSphere(name: String, number: Int)

    suspend fun deleteRoomFromSphere(number: Int)
}
