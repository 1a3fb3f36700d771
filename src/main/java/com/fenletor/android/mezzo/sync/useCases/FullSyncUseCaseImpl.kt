/*
 * Runs a full data sync for the current hub, publishing progress through a StateFlow and one-shot
 * outcomes (success, failure, termination) through a channel-backed flow. startSync returns early
 * if there is no hub or a sync is already running. Otherwise it marks the state as in progress and
 * runs either the new or the old RxJava-based path, chosen by a feature flag that is read once.
 * Both paths share a mutable set of data types still to sync and remove each type as its item
 * passes, so a later call can resume and derive its starting progress from what remains. On
 * success the hub's last sync time is persisted before the success effect is sent, and the state
 * is then reset and the finish callback invoked.
 */
package com.fenletor.android.mezzo.sync.useCases

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.devicesList.useCase.IsDeviceSyncRequiredUseCase
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.android.mezzo.sync.FullSyncService.SyncNotificationData
import com.fenletor.android.mezzo.sync.SyncDataType
import com.fenletor.android.mezzo.sync.SyncManager
import com.fenletor.android.mezzo.sync.viewModel.FullSyncEffect
import com.fenletor.android.mezzo.sync.viewModel.SyncState
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.time.TimeProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.round

class FullSyncUseCaseImpl(
    private val dispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider,
    private val timeProvider: TimeProvider,
    private val deviceSyncUseCase: IsDeviceSyncRequiredUseCase,
    private val appConfigUseCase: GetAppConfigUseCase,
    private val mezzoDataBase: IMezzoDataBase,
) : FullSyncUseCase, ILoggable {
    /**
     * A progress of -1 means no sync is running. startSync sets it to 0, and both finishing and
     * reset return it to -1.
     */
    private val _syncState = MutableStateFlow<SyncState>(SyncState(false, -1, null))
    override val syncState = _syncState.asStateFlow()

    /**
     * A channel created with no arguments is a rendezvous channel, so each send suspends until a
     * collector of syncSideEffect receives the effect.
     */
    private val _syncSideEffect: Channel<FullSyncEffect> = Channel()
    override val syncSideEffect = _syncSideEffect.receiveAsFlow()

    /**
     * Each data type adds this much progress. For example, with 7 types, 100/7 ≈ 14.29 rounds to
     * 14, so a full run ends at 98 rather than 100.
     */
    private val stepIncrement = round(100f / SyncDataType.entries.size).toInt()

    /**
     * Kept across calls. If it is non-empty at the start of a sync, the previous run stopped
     * before every type had passed.
     */
    private var dataToSync = mutableSetOf<SyncDataType>()

    /**
     * The first caller blocks until the config observable emits. The flag then stays fixed for the
     * life of this instance.
     */
    private val isNewSyncEnabled by lazy {
        appConfigUseCase.getAppConfigObservable().blockingFirst().featureFlags.androidFeatures.isNewSyncEnabled
    }

    override suspend fun startSync(
        doOnStepCallback: (SyncNotificationData) -> Unit,
        doOnFinishCallback: () -> Unit
    ) {
        val currentMezzo = hubProvider.getHub()
        if (currentMezzo == null) {
            log("No hub for sync")
            doOnFinishCallback()
            return
        }
        // A second call made while a sync is running returns at once but still runs its own finish
        // callback.
        if (_syncState.value.isInProcess) {
            log("Sync already in progress")
            doOnFinishCallback()
            return
        }
        _syncState.update {
            it.copy(
                isInProcess = true,
                stepRes = R.string.my_network_router_mode_in_progress_description,
                progress = 0
            )
        }
        val result = if (isNewSyncEnabled) {
            startNewSync(doOnStepCallback)
        } else {
            startOldSync(doOnStepCallback)
        }
        if (result is Result.Success) {
            syncSuccessfully(currentMezzo)
        }
        // Failures reach callers through syncFailed, while success has already been handled above.
        result.exceptionOrNull()?.let { syncFailed(it) }
        _syncState.update { it.copy(isInProcess = false, progress = -1, stepRes = null) }
        doOnFinishCallback()
    }

    override fun reset() {
        // Clearing isInProcess also makes a running sync throw on its next notification, which
        // aborts it.
        _syncState.update { it.copy(isInProcess = false, progress = -1, stepRes = null) }
    }

    private suspend fun startNewSync(stepCallback: (SyncNotificationData) -> Unit): Result<Unit> =
        runWithContextAndCatch(dispatcher) {
            var progress: Int
            // Resume from the types left over from an interrupted sync
            if (dataToSync.isNotEmpty() && !deviceSyncUseCase.isFullSyncRequired()) {
                // For example, with 2 types left and a step of 14, progress starts at 100 − 28 =
                // 72.
                val realProgress = dataToSync.size * stepIncrement
                progress = 100 - realProgress
            } else {
                progress = 0
                dataToSync.addAll(SyncDataType.entries)
            }

            SyncManager.syncWithoutRelations(true, true, dataToSync).filter { it is SyncDataType }
                .doOnEach {
                    // Throwing here turns the stream into an error, which blockingGet then
                    // rethrows.
                    if (!_syncState.value.isInProcess) throw RuntimeException("Sync is not in progress")
                    // doOnEach also sees the completion notification, so progress grows once more
                    // there, but with no callback because the value is null.
                    progress += stepIncrement
                    (it.value as? SyncDataType)?.run {
                        log("Syncing $this")
                        stepCallback(SyncNotificationData(progress, syncText))
                        _syncState.update { currentState ->
                            currentState.copy(progress = progress, stepRes = syncText)
                        }
                    }
                }.doAfterNext {
                    (it as? SyncDataType)?.run {
                        // Removal happens only after the item has been handled downstream, so a
                        // resumed run skips the types already emitted.
                        dataToSync.remove(this)
                    }
                }.doOnError {
                    launch(dispatcher) {
                        syncFailed(it)
                    }
                }.lastOrError()
                .blockingGet()
        }

    private suspend fun startOldSync(stepCallback: (SyncNotificationData) -> Unit): Result<Unit> =
        runWithContextAndCatch(dispatcher) {
            var progress: Int
            // Resume from the types left over from an interrupted sync, counting their relations too
            if (dataToSync.isNotEmpty() && !deviceSyncUseCase.isFullSyncRequired()) {
                // Related types are counted too. For example, one remaining type with two
                // relations and a step of 14 gives 100 − 3 × 14 = 58.
                val set = LinkedHashSet<SyncDataType>()
                for (syncDataType in dataToSync) {
                    syncDataType.relation?.let { set.addAll(it) }
                }
                set.addAll(dataToSync)
                progress = 100 - set.size * stepIncrement
            } else {
                progress = 0
                dataToSync.addAll(SyncDataType.entries)
            }

            SyncManager.sync(true, true, *dataToSync.toTypedArray())
                .filter { it is SyncDataType }
                .doOnTerminate {
                    launch(dispatcher) {
                        _syncSideEffect.send(FullSyncEffect.SyncTerminated)
                    }
                }.doOnEach {
                    if (!_syncState.value.isInProcess) throw RuntimeException("Sync is not in progress")
                    progress += stepIncrement
                    (it.value as? SyncDataType)?.run {
                        log("Syncing $this")
                        stepCallback(SyncNotificationData(progress, syncText))
                        _syncState.update { currentState ->
                            currentState.copy(progress = progress, stepRes = syncText)
                        }
                    }
                }.doAfterNext {
                    (it as? SyncDataType)?.run {
                        dataToSync.remove(this)
                    }
                }.doOnError {
                    launch(dispatcher) {
                        syncFailed(it)
                    }
                }.lastOrError()
                .blockingGet()

        }

    private suspend fun syncFailed(it: Throwable) {
        _syncSideEffect.send(FullSyncEffect.SyncFailed(it))
    }

    private suspend fun syncSuccessfully(currentMezzo: Mezzo) {
        currentMezzo.lastSyncTimeInMillis = timeProvider.epochMilliseconds
        // Blocks until the write finishes, so SyncSuccess is sent only after the new sync time is
        // stored.
        mezzoDataBase.updateMezzo(currentMezzo).blockingAwait()
        _syncSideEffect.send(FullSyncEffect.SyncSuccess)
    }
}
