/*
 * Declares two flows of binary backup lists, one in default order and one sorted by id.
 */
package com.fenletor.android.mezzo.db.provider.abstraction

import com.fenletor.android.mezzo.model.BinaryBackupInfo
import kotlinx.coroutines.flow.Flow

interface BinaryBackupDatabase {

    val backupsFlow: Flow<List<BinaryBackupInfo>>

    val sortedByIdBackupsFlow: Flow<List<BinaryBackupInfo>>

}
