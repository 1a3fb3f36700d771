/*
 * Creates a SaveRoomGroupUseCase for Koin from a dispatcher, a device-set socket requester, the
 * HubProvider and the remote RoomsApi and GroupsApi, each fetched from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.room_and_group.IDeviceSetSocketRequester
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.SaveRoomGroupUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.GroupsApi
import com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote.RoomsApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaveRoomGroupUseCaseScope : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // RoomsApi and GroupsApi come from the roomsAndGroups data layer, so its bindings must be
        // loaded before this factory first runs.
        return SaveRoomGroupUseCase(
            scope.get<CoroutineDispatcher>(),
            scope.get<IDeviceSetSocketRequester>(),
            scope.get<HubProvider>(),
            scope.get<RoomsApi>(),
            scope.get<GroupsApi>()
        )
    }
}
