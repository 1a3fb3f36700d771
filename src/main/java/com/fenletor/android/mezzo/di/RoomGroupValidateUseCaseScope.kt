/*
 * Supplies Koin with a RoomGroupValidateUseCase built from a dispatcher, room and group storages
 * and a StringProvider, all looked up in the scope passed to invoke.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.roomsGroups.GroupStorage
import com.fenletor.android.mezzo.feature.roomsGroups.RoomStorage
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RoomGroupValidateUseCase
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RoomGroupValidateUseCaseScope : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The StringProvider has to be bound in the same Koin graph as the storages, or this
        // lookup fails.
        return RoomGroupValidateUseCase(
            scope.get<CoroutineDispatcher>(),
            scope.get<RoomStorage>(),
            scope.get<GroupStorage>(),
            scope.get<StringProvider>()
        )
    }
}
