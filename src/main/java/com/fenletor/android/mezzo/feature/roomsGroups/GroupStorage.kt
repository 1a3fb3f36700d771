/*
 * Contract for fetching the groups of the current hub, as a list, as a flow, or one group by id or
 * number.
 */
package com.fenletor.android.mezzo.feature.roomsGroups

import com.fenletor.android.mezzo.model.Group
import kotlinx.coroutines.flow.Flow

interface GroupStorage {
    suspend fun fetchAllForCurrentMezzo(): List<Group>
    suspend fun getGroupListFlow(): Flow<List<Group>?>
    suspend fun getGroupById(id: Long): Group?
    suspend fun getGroupByNumber(number: Long): Group?
}
