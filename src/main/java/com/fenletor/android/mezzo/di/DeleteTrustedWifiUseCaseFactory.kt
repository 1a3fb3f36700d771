/*
 * Creates a DeleteTrustedWifiUseCase for Koin from five dependencies resolved out of the supplied
 * scope. Unlike the add factory, it needs no trusted-Wi-Fi database or client provider.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.DeleteTrustedWifiUseCase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteTrustedWifiUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {

        val dispatcher = scope.get<CoroutineDispatcher>()
        val interactor = scope.get<ITrustedWifiInteractor>()
        val requester = scope.get<IPoSocketRequester>()
        val hubProvider = scope.get<HubProvider>()
        val stringProvider = scope.get<StringProvider>()

        // The positional order is dispatcher, interactor, requester, hub provider, then string
        // provider.
        return DeleteTrustedWifiUseCase(dispatcher, interactor, requester, hubProvider, stringProvider)
    }

}
