/*
 * Builds an AddTrustedWifiUseCase for Koin by resolving seven collaborators from the given scope
 * and passing them to its constructor. Each invocation creates a new use case instance. How often
 * this happens depends on how the definition is registered.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.AddTrustedWifiUseCase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.dao.ITrustedWifiDatabase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddTrustedWifiUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        // Each scope.get throws if Koin has no matching definition, so a missing binding fails
        // here before the use case exists.
        val dispatcher = scope.get<CoroutineDispatcher>()
        val interactor = scope.get<ITrustedWifiInteractor>()
        val trustedWifiDatabase = scope.get<ITrustedWifiDatabase>()
        val requester = scope.get<IPoSocketRequester>()
        val hubProvider = scope.get<HubProvider>()
        val stringProvider = scope.get<StringProvider>()
        val clientProvider = scope.get<ClientProvider>()

        // The arguments are positional, so their order must match the constructor's parameter
        // list.
        return AddTrustedWifiUseCase(dispatcher,
            interactor,
            trustedWifiDatabase,
            requester,
            hubProvider,
            stringProvider,
            clientProvider)
    }

}
