/*
 * Koin definition building a GetProgramOptionUseCase from a dispatcher, the IPoSocketRequester
 * binding and the HubProvider, all fetched from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetProgramOptionUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        // Asks for the interface type, so whichever implementation the module binds to
        // IPoSocketRequester is injected.
        val poSocketRequester: IPoSocketRequester = scope.get()
        val hubProvider: HubProvider = scope.get()

        return GetProgramOptionUseCase(
            dispatcher,
            poSocketRequester,
            hubProvider
        )
    }
}
