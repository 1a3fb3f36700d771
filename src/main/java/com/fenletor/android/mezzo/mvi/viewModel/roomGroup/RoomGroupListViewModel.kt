/*
 * Drives a room or group list screen as an MVI view model, with the mode fixed once by isGroup.
 * Two coroutines started at construction feed the single screen-state flow. One streams list items
 * from the use case. The other turns app config into the add button's visibility and the private
 * edit and delete flags. Screen actions enter through processAction, which either deletes an item,
 * opens an action dialog built from those flags, or runs a blocking sync; one-off events such as
 * snackbars and dialogs go out through a channel instead of the state flow.
 */
package com.fenletor.android.mezzo.mvi.viewModel.roomGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.mvi.RoomGroupAction
import com.fenletor.android.mezzo.mvi.mvi.RoomGroupListUiState
import com.fenletor.android.mezzo.mvi.mvi.RoomGroupSideEffect
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RoomGroupListUseCase
import com.fenletor.android.mezzo.sync.SyncDataType
import com.fenletor.android.mezzo.sync.SyncManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.toCompletable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RoomGroupListViewModel(
    appConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
    private val isGroup: Boolean,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: RoomGroupListUseCase
): ViewModel(), ILoggable {

    /**
     * Starts with isSyncing true, so a progress indicator shows until the first list emission or a
     * finished sync clears it.
     */
    private val _screenState: MutableStateFlow<RoomGroupListUiState> = MutableStateFlow(RoomGroupListUiState(
        fabState = ViewState.INVISIBLE,
        itemList = emptyList(),
        isSyncing = true
    ))

    val screenState: StateFlow<RoomGroupListUiState> = _screenState.asStateFlow()

    /**
     * Created with no capacity argument, so it is a rendezvous channel: send suspends until a
     * collector of sideEffect takes the event, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val _sideEffect = Channel<RoomGroupSideEffect>()

    val sideEffect: Flow<RoomGroupSideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Kept out of the UI state because they are only read when the long-press dialog is built;
     * every config emission overwrites them.
     */
    private var editState: ViewState = ViewState.INVISIBLE
    private var deleteState: ViewState = ViewState.INVISIBLE

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // The list subscription starts only after this one-second wait, so for that second the
            // screen shows the initial empty, syncing state.
            delay(1000)
            if (isGroup) {
                // Every emission replaces the whole list and ends the syncing state; collect does
                // not return while the flow stays active.
                useCase.subscribeToGroups().collect { rooms ->
                    _screenState.update {
                        it.copy(
                            itemList = rooms,
                            isSyncing = false
                        )
                    }
                }
            } else {
                useCase.subscribeToRooms().collect { rooms ->
                    _screenState.update {
                        it.copy(
                            itemList = rooms,
                            isSyncing = false
                        )
                    }
                }
            }
        }

        viewModelScope.launch(backgroundDispatcher) {
            // Each config emission recomputes the add, edit and delete visibilities for the
            // current mode.
            appConfigUseCase.getAppConfigFlow().collect {
                if (isGroup) {
                    processConfigForGroup(it)
                } else {
                    processConfigForRooms(it)
                }
            }
        }
    }

    /**
     * Returns the launched Job so callers can wait for or cancel the action; every branch runs on
     * the background dispatcher.
     */
    fun processAction(action: RoomGroupAction): Job = viewModelScope.launch(backgroundDispatcher) {
        when (action) {
            is RoomGroupAction.OnDeleteClick -> {
                deleteDeviceSet(action.id)
            }
            is RoomGroupAction.OnItemLongClick -> {
                // Permissions come from the latest config snapshot; before any config arrives both
                // flags are INVISIBLE, so canEdit and canDelete are false.
                _sideEffect.send(RoomGroupSideEffect.ShowActionDialog(
                    id = action.id,
                    name = action.name,
                    canEdit = editState == ViewState.VISIBLE,
                    canDelete = deleteState == ViewState.VISIBLE
                ))
            }
            is RoomGroupAction.SyncData -> {
                syncData()
            }
        }
    }

    private suspend fun deleteDeviceSet(id: Long) {
        // isGroup tells the use case which kind of item the id belongs to; success only logs,
        // while failure is logged and also shown as a snackbar.
        useCase.deleteRoomGroup(id, isGroup)
            .onSuccess {
                log("delete ${if (isGroup) "group" else "room"} success, id: $id")
            }.onFailure {
                log("delete ${if (isGroup) "group" else "room"} failed, id: $id", it)
                _sideEffect.send(RoomGroupSideEffect.ShowSnackbar(UiText.fromThrowable(it)))
            }
    }

    private fun syncData() {
        _screenState.update {
            it.copy(isSyncing = true)
        }

        val result: Result<Unit> = try {
            // blockingAwait parks the background-dispatcher thread until the sync completes or
            // errors, and the outcome is folded into a Result.
            SyncManager.sync(false, true, syncDataType).toCompletable()
                .blockingAwait()
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation must keep propagating instead of being reported as a sync failure
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }

        result
            .onSuccess {
                log("onComplete Room Group sync")

            }.onFailure {
                log("Room Group sync failed", it)
                // trySend is used because this function does not suspend; it returns at once and
                // delivers only if a collector is waiting on the channel.
                _sideEffect.trySend(RoomGroupSideEffect.ShowSnackbar(
                    UiText.fromThrowable(it, R.string.unknown_error)
                ))
            }

        // Runs after either outcome, so the indicator is also cleared on failure; a rethrown
        // cancellation skips it.
        _screenState.update {
            it.copy(isSyncing = false)
        }
    }

    /**
     * Maps the mode to the data type passed to SyncManager: GROUPS when isGroup, otherwise ROOMS.
     */
    private val syncDataType: SyncDataType
        get() {
            return if (isGroup) {
                SyncDataType.GROUPS
            } else {
                SyncDataType.ROOMS
            }
        }

    private fun processConfigForGroup(config: AccountEntity) {
        _screenState.update {
            // Entries are matched by code. The add entry passes the current fabState as the second
            // argument, whereas edit and delete pass INVISIBLE. A missing entry gives selectState
            // a null state.
            it.copy(
                fabState = viewStateHelper.selectState(config.groups.items.find { it.code == "add" }?.state, it.fabState)
            )
        }

        editState = viewStateHelper.selectState(config.groups.items.find { it.code == "edit" }?.state, ViewState.INVISIBLE)
        deleteState = viewStateHelper.selectState(config.groups.items.find { it.code == "delete" }?.state, ViewState.INVISIBLE)
    }

    private fun processConfigForRooms(config: AccountEntity) {
        // Same lookups as processConfigForGroup, but over config.rooms.
        _screenState.update {
            it.copy(
                fabState = viewStateHelper.selectState(config.rooms.items.find { it.code == "add" }?.state, it.fabState)
            )
        }

        editState = viewStateHelper.selectState(config.rooms.items.find { it.code == "edit" }?.state, ViewState.INVISIBLE)
        deleteState = viewStateHelper.selectState(config.rooms.items.find { it.code == "delete" }?.state, ViewState.INVISIBLE)
    }
}
