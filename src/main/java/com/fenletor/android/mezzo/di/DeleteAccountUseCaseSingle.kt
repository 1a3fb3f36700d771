/*
 * Creates a DeleteAccountUseCase from a CoroutineDispatcher and an IUnitDeviceApiRequester taken
 * from the Koin scope, returning it as Any to match the generic definition signature; the supplied
 * parameters are ignored.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.mvi.useCase.DeleteAccountUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteAccountUseCaseSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return DeleteAccountUseCase(
            scope.get<CoroutineDispatcher>(),
            scope.get<IUnitDeviceApiRequester>()
        )
    }
}
