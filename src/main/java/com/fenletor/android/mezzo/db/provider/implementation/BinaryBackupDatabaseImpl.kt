/*
 * Builds backup-list flows for the hub from hubProvider by filtering the binary backups content
 * URI on mezzo_id through DatabaseObserver.observeEntity. Both properties are getters, so every
 * read makes a new flow and reads the hub id at that moment, not once at construction.
 */
package com.fenletor.android.mezzo.db.provider.implementation

import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.provider.abstraction.BinaryBackupDatabase
import com.fenletor.android.mezzo.model.BinaryBackupInfo
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.flow.Flow

class BinaryBackupDatabaseImpl(
    private val hubProvider: HubProvider
) : BinaryBackupDatabase {

    override val backupsFlow: Flow<List<BinaryBackupInfo>>
        get() = DatabaseObserver.observeEntity(
            BinaryBackupInfo::class.java,
            MezzoContentProvider.CONTENT_URI_BINARY_BACKUPS,
            null,
            "mezzo_id = ?",
            arrayOf(hubProvider.requireHub().id.toString())
        )

    /**
     * Same query as backupsFlow with an "_id DESC" sort, so rows with the highest _id come first.
     */
    override val sortedByIdBackupsFlow: Flow<List<BinaryBackupInfo>>
        get() = DatabaseObserver.observeEntity(
            BinaryBackupInfo::class.java,
            MezzoContentProvider.CONTENT_URI_BINARY_BACKUPS,
            null,
            "mezzo_id = ?",
            arrayOf(hubProvider.requireHub().id.toString()),
            "_id DESC"
        )

}
