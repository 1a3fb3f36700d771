package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.mvi.useCase.roomGroup.AddDeviceToRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetDevicesForRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetRoomsGroupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RemoveDeviceFromRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RoomGroupListUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RoomGroupValidateUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.SaveRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.AddDeviceToRoomGroupFragment
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.EditRoomGroupFragment
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.RoomGroupContentFragment
import com.fenletor.android.mezzo.mvi.view.fragments.roomGroup.RoomGroupListFragment
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.AddDeviceToRoomGroupViewModel
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.EditRoomGroupViewModel
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupContentViewModel
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

/**
 * automationModule stays public so it can be loaded from outside this object; the suppression
 * keeps the IDE from asking for it to be private.
 */
@Suppress("MemberVisibilityCanBePrivate")
object KoinDi {

    // Room and group use cases plus the view models scoped to the room/group fragments.
    val automationModule = module {

        // Each injection builds a fresh RoomGroupListUseCase; every dependency must already be
        // declared in a loaded module, or resolution fails at runtime.
        factory {
                RoomGroupListUseCase(
                        coroutineDispatcher = get(),
                        roomStorage = get(),
                        groupStorage = get(),
                        sceneDatabase = get(),
                        deviceProvide = get(),
                        zwaveSocketRequester = get(),
                        wirelessSocketRequester = get(),
                        deviceSetSocketRequester = get(),
                        stringProvider = get(),
                        roomsApi = get(),
                        groupsApi = get(),
                        zWaveApiRequester = get())
            }

        factoryOf(::AddDeviceToRoomGroupUseCase)

        // Declarations inside a scope block resolve only from that fragment's scope, not from
        // another fragment's scope.
        scope<RoomGroupListFragment> {
            viewModel { (isRoom: Boolean) ->
                RoomGroupListViewModel(
                        get(),
                        get(),
                        isRoom = isRoom,
                        coroutineDispatcher = get(),
                        roomGroupListUseCase = get()
                )
            }
        }

        scope<EditRoomGroupFragment> {

            // scopedOf keeps one instance per EditRoomGroupFragment scope, so the validate and
            // save use cases are shared within that scope and not visible to the other fragments'
            // scopes.
            scopedOf(::RoomGroupValidateUseCase)

            scopedOf(::SaveRoomGroupUseCase)

            // Parameters are taken by position: the caller must pass isRoom, isEditMode, id in
            // this order, or the cast fails at runtime.
            viewModel { (isRoom: Boolean, isEditMode: Boolean, id: Long) ->
                EditRoomGroupViewModel(
                    get(),
                    get(),
                    isRoom = isRoom,
                    isEditMode = isEditMode,
                    roomGroupId = id,
                    coroutineDispatcher = get(),
                    validateUseCase = get(),
                    saveRoomGroupUseCase = get(),
                    getDevicesForRoomGroupUseCase = get(),
                    getRoomsGroupsUseCase = get(),
                    removeDeviceFromRoomGroupUseCase = get()
                )
            }

        }

        scope<AddDeviceToRoomGroupFragment> {
            // The order here is isRoom then id.
            viewModel { (isRoom: Boolean, id: Long) ->
                AddDeviceToRoomGroupViewModel(
                    isRoom = isRoom,
                    roomGroupId = id,
                    coroutineDispatcher = get(),
                    addDeviceUseCase = get()
                )
            }
        }

        scope<RoomGroupContentFragment> {
            // The order here is id then isRoom, the reverse of AddDeviceToRoomGroupFragment's
            // parameters.
            viewModel { (id: Long, isRoom: Boolean) ->
                RoomGroupContentViewModel(
                    id,
                    isRoom,
                    coroutineDispatcher = get(),
                    getDevicesForRoomGroupUseCase = get(),
                    getRoomsGroupsUseCase = get(),
                    removeDeviceFromRoomGroupUseCase = get()
                )
            }

        }

        factoryOf(::GetDevicesForRoomGroupUseCase)

        factoryOf(::GetRoomsGroupsUseCase)

        factoryOf(::RemoveDeviceFromRoomGroupUseCase)

    }

}
