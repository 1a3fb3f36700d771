/*
 * Defines the full sync contract. startSync suspends while the sync runs and reports through two
 * callbacks: one for each step's notification data and one for finishing. Progress is observed
 * through syncState, and one-shot effects through syncSideEffect.
 */
package com.fenletor.android.mezzo.sync.useCases

import com.fenletor.android.mezzo.sync.FullSyncService
import com.fenletor.android.mezzo.sync.viewModel.FullSyncEffect
import com.fenletor.android.mezzo.sync.viewModel.SyncState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FullSyncUseCase {

    suspend fun startSync(
        doOnStepCallback: (FullSyncService.SyncNotificationData) -> Unit,
        doOnFinishCallback: () -> Unit
    )

    fun reset()

    val syncState: StateFlow<SyncState>
    val syncSideEffect: Flow<FullSyncEffect>
}
