/*
 * Runs a SyncManager sync limited to the ABOUT data type on the background dispatcher. It converts
 * the sync's reactive result into a coroutine Result labelled "Sync ABOUT", which callers then
 * handle.
 */
package com.fenletor.android.mezzo.mvi.useCase

import com.fenletor.android.mezzo.sync.SyncDataType
import com.fenletor.android.mezzo.sync.SyncManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.rx.coroutines.toCoroutineResult
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateHubAboutInfoUseCase(
    private val backgroundDispatcher: CoroutineDispatcher
) : ILoggable {

    suspend fun sync(): Result<Unit> = withContext(backgroundDispatcher) {
        SyncManager.sync(false, true, SyncDataType.ABOUT)
            .toCoroutineResult("Sync ABOUT")
    }

}
