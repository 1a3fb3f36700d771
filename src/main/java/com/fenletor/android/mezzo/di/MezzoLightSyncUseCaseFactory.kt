/*
 * Produces MezzoLightSyncUseCaseImpl from a GetProgramOptionUseCase and a HubProvider, both taken
 * from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.sync.useCases.MezzoLightSyncUseCaseImpl
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MezzoLightSyncUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The use case is itself resolved from Koin, so its own definition must be registered for
        // this lookup to succeed.
        val useCase = scope.get<GetProgramOptionUseCase>()
        val hubProvider = scope.get<HubProvider>()
        return MezzoLightSyncUseCaseImpl(useCase, hubProvider)
    }
}
