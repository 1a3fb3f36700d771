/*
 * Builds a GetRoomsGroupsUseCase from the room and group storages and a dispatcher resolved in the
 * given Koin scope; the ParametersHolder is never read.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetRoomsGroupsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetRoomsGroupsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Here the storages come before the dispatcher, following this use case's constructor
        // order rather than the dispatcher-first order used elsewhere.
        return GetRoomsGroupsUseCase(
            scope.get<RoomStorage>(),
            scope.get<GroupStorage>(),
            scope.get<CoroutineDispatcher>()
        )
    }
}
