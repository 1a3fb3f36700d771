/*
 * Backs a screen that lists rooms or groups for one device, with isGroup choosing which, and
 * publishes a UI state flow plus one-shot side effects. On creation it starts two background
 * collectors: one streams the item list into the state and clears isSyncing, and the other turns
 * app config into the add button's visibility and private edit and delete flags. Each UI action
 * passes through dispatchAction on the background dispatcher. Long-press dialogs read the flags
 * the config collector last wrote, and a manual sync marks the state as syncing and reports
 * failures as side effects.
 */
package com.fenletor.android.mezzo.mvi.viewModel.editDevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.mvi.mvi.editDevice.RoomGroupListAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.RoomGroupListSideEffect
import com.fenletor.android.mezzo.mvi.mvi.editDevice.RoomGroupListUiState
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
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RoomGroupListInDeviceViewModel(
    appConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val roomGroupListUseCase: RoomGroupListUseCase,
    private val isGroup: Boolean,
    private val deviceName: String,
    private val roomGroupId: Long,
) : ViewModel(), ILoggable {
    /**
     * isSyncing starts true so the list shows as loading until the first emission of the
     * subscription started in init.
     */
    private val _screenState = MutableStateFlow(
        RoomGroupListUiState(
            fabState = ViewState.INVISIBLE,
            itemList = listOf(),
            isSyncing = true,
        )
    )
    val screenState = _screenState.asStateFlow()

    /**
     * Created with no capacity argument, so it is a rendezvous channel, and receiveAsFlow hands
     * each effect to only one collector.
     */
    private val _sideEffect = Channel<RoomGroupListSideEffect>()
    val sideEffect = _sideEffect.receiveAsFlow()

    /**
     * Written by the config collector and read when OnLongItemClick builds its dialog; until the
     * first config arrives, both stay INVISIBLE.
     */
    private var editState: ViewState = ViewState.INVISIBLE
    private var deleteState: ViewState = ViewState.INVISIBLE

    init {
        // isGroup picks the groups or rooms subscription; each emission replaces itemList in full.
        viewModelScope.launch(backgroundDispatcher) {
            (if (isGroup.not()) roomGroupListUseCase.subscribeToRoomsForDevices(roomGroupId, deviceName)
            else roomGroupListUseCase.subscribeToGroupsForDevices(roomGroupId, deviceName))
                .collect { roomGroups ->
                    _screenState.update {
                        it.copy(itemList = roomGroups, isSyncing = false)
                    }
                }
        }
        // Every config emission recomputes the fab, edit and delete visibilities for the item kind
        // that isGroup selects.
        viewModelScope.launch(backgroundDispatcher) {
            appConfigUseCase.getAppConfigFlow().collect { config ->
                if (isGroup) {
                    processConfigForGroup(config)
                } else {
                    processConfigForRooms(config)
                }

            }
        }
    }

    fun dispatchAction(action: RoomGroupListAction) {
        // Each action gets its own coroutine, so a suspending send or a blocking sync does not
        // hold up the caller, and two actions can run at the same time.
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                is RoomGroupListAction.OnAddDeviceClick -> _sideEffect.send(
                    RoomGroupListSideEffect.SetRoomGroupAndMoveBack(
                        action.roomGroupId
                    )
                )

                // Sends SetRoomGroupAndMoveBack with 0 instead of an item id.
                RoomGroupListAction.OnDeleteDeviceClick -> _sideEffect.send(
                    RoomGroupListSideEffect.SetRoomGroupAndMoveBack(0)
                )

                is RoomGroupListAction.OnDeleteRoomGroupClick ->
                    roomGroupListUseCase.deleteRoomGroup(action.roomGroupId, isGroup)

                is RoomGroupListAction.OnLongItemClick -> _sideEffect.send(
                    RoomGroupListSideEffect.ShowActionDialog(
                        id = action.id,
                        name = deviceName,
                        canEdit = editState == ViewState.VISIBLE,
                        canDelete = deleteState == ViewState.VISIBLE,
                    )
                )

                RoomGroupListAction.SyncData -> syncData()
            }
        }
    }

    private fun processConfigForGroup(config: AccountEntity) {
        _screenState.update {
            // If no config item has code "add", null goes to selectState along with the current
            // fabState.
            it.copy(
                fabState = viewStateHelper.selectState(
                    config.groups.items.firstOrNull { it.code == "add" }?.state, it.fabState
                )
            )
        }
        // Unlike fabState, edit and delete pass INVISIBLE rather than their previous value as the
        // second argument.
        editState = viewStateHelper.selectState(
            config.groups.items.firstOrNull { it.code == "edit" }?.state, ViewState.INVISIBLE
        )
        deleteState = viewStateHelper.selectState(
            config.groups.items.firstOrNull { it.code == "delete" }?.state, ViewState.INVISIBLE
        )
    }

    /**
     * Same logic as processConfigForGroup, but it reads config.rooms.
     */
    private fun processConfigForRooms(config: AccountEntity) {
        _screenState.update {
            it.copy(
                fabState = viewStateHelper.selectState(
                    config.rooms.items.firstOrNull { it.code == "add" }?.state, it.fabState
                )
            )
        }
        editState = viewStateHelper.selectState(
            config.rooms.items.firstOrNull { it.code == "edit" }?.state, ViewState.INVISIBLE
        )
        deleteState = viewStateHelper.selectState(
            config.rooms.items.firstOrNull { it.code == "delete" }?.state, ViewState.INVISIBLE
        )
    }

    private fun syncData() {
        _screenState.update { it.copy(isSyncing = true) }
        // Cancellation is rethrown; every other failure is reported as a side effect
        val result = try {
            // blockingAwait blocks the background dispatcher thread until the sync completes or
            // fails.
            SyncManager
                .sync(
                    false,
                    true,
                    getSyncDataType(),
                ).toCompletable().blockingAwait()
            Result.Success(Unit)
        } catch (e: Throwable) {
            // kotlinx.coroutines.CancellationException is an alias of this java.util.concurrent
            // type, so coroutine cancellation is matched here.
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }
        if (result is Result.Success) {
            log("onComplete Room Group sync")
        }
        // Only a Failure yields a throwable, which becomes a UiText with R.string.unknown_error as
        // its fallback message.
        result.exceptionOrNull()?.let {
            log("Room Group sync failed", it)
            _sideEffect.trySend(
                RoomGroupListSideEffect.ShowError(
                    UiText.fromThrowable(it, R.string.unknown_error)
                )
            )
        }
        // Runs after both a successful sync and a reported failure, so the loading indicator
        // clears in either case.
        _screenState.update { it.copy(isSyncing = false) }
    }

    /**
     * The data type matches the subscription chosen in init: GROUPS when isGroup is true, ROOMS
     * otherwise.
     */
    private fun getSyncDataType(): SyncDataType {
        return when {
            isGroup -> SyncDataType.GROUPS
            else -> SyncDataType.ROOMS
        }
    }
}
