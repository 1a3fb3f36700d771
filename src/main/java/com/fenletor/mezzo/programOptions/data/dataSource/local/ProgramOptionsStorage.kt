package com.fenletor.mezzo.programOptions.data.dataSource.local

import com.fenletor.mezzo.programOptions.domain.model.MezzoError
import kotlinx.coroutines.flow.Flow

/**
 * The hub's errors as stored on the device; the platform implements it.
 */
interface ProgramOptionsStorage {
    fun fetchErrors(): Flow<List<MezzoError>>
    fun putErrors(errors: List<MezzoError>)
}
