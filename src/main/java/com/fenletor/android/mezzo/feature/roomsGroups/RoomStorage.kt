/*
 * Contract for fetching the current hub's rooms, as a list, as a flow, or one room by id or
 * number.
 */
package com.fenletor.android.mezzo.feature.roomsGroups

import com.fenletor.android.mezzo.model.Room
import kotlinx.coroutines.flow.Flow

interface RoomStorage {
    suspend fun fetchAllForCurrentMezzo(): List<Room?>
    suspend fun getRoomListFlow(): Flow<List<Room?>?>
    suspend fun getRoomById(id: Long): Room?
    suspend fun getRoomByNumber(number: Long): Room?
}
