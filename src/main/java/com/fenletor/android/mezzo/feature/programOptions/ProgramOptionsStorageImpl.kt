/*
 * Keeps the current hub's error list in a single program-option row under key 1242. The error
 * codes are concatenated into that row's value string. Writes go through ProgramOption.set. Reads
 * observe the same key and split the string back into MezzoError objects, so both methods depend
 * on every code having the same length.
 */
package com.fenletor.android.mezzo.feature.programOptions

import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.ProgramOption
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.mezzo.programOptions.data.dataSource.local.ProgramOptionsStorage
import com.fenletor.mezzo.programOptions.domain.model.MezzoError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProgramOptionsStorageImpl(
    private val backgroundDispatcher: CoroutineDispatcher
) : ProgramOptionsStorage {
    /**
     * The hub id is read once, when the flow is built, so later hub switches do not change this
     * filter. Only the first matching row is used, and no row or a null value yields an empty
     * list.
     */
    override fun fetchErrors(): Flow<List<MezzoError>> =
        DatabaseObserver.observeEntity<ProgramOption>(
            ProgramOption::class.java,
            MezzoContentProvider.CONTENT_URI_PROGRAM_OPTIONS,
            selection = "key = ? AND mezzo_id = ?",
            selectionArgs = arrayOf("1242", HubManager.getHub()?.id.toString()),
            dispatcher = backgroundDispatcher
        ).map { option ->
            // The option value holds the error codes as consecutive two-character codes
            option.firstOrNull()?.value?.chunked(2)?.map { MezzoError(it) } ?: emptyList()
        }

    /**
     * Joins codes with no separator, so codes "A1" and "B2" are stored as "A1B2", which
     * fetchErrors reads back as the same two errors.
     */
    override fun putErrors(errors: List<MezzoError>) {
        ProgramOption.set(
            1242,
            errors.joinToString("") { it.code }
        )
    }
}
