/*
 * Storage contract with a Flow of the nullable current MezzoModel, plus suspending writes of the
 * unit user and its PIN.
 */
package com.fenletor.mezzo.sharedCore.storage

import com.fenletor.mezzo.sharedCore.model.MezzoModel
import com.fenletor.mezzo.sharedCore.model.UnitUserModel
import kotlinx.coroutines.flow.Flow

interface MezzoStorage {
    fun fetchCurrentHub(): Flow<MezzoModel?>
    suspend fun updateUnitUser(user: UnitUserModel)
    suspend fun updateUnitUserPin(pinCode: String)
}
