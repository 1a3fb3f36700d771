package com.fenletor.android.mezzo.mvi.useCase.binaryBackup

import com.fenletor.android.mezzo.db.provider.abstraction.BinaryBackupDatabase
import com.fenletor.android.mezzo.model.BinaryBackupInfo
import kotlinx.coroutines.flow.Flow

/**
 * The current hub's cloud backups as the local database holds them, ordered by id.
 */
class GetBinaryBackupsUseCase(private val binaryBackupDatabase: BinaryBackupDatabase) {
    fun getBackupsFlow(): Flow<List<BinaryBackupInfo>> = binaryBackupDatabase.sortedByIdBackupsFlow
}
