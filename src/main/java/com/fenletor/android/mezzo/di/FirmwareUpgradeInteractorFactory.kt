/*
 * Builds a FirmwareUpgradeInteractorImpl from a dispatcher, an IFactoryApiRequester and a
 * HubProvider resolved from the given Koin scope. Each lookup throws if the scope has no matching
 * definition, so creation fails before the constructor runs.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IFactoryApiRequester
import com.fenletor.android.mezzo.interactors.FirmwareUpgradeInteractorImpl
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirmwareUpgradeInteractorFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        val factoryApiRequester: IFactoryApiRequester = scope.get()
        val hubProvider : HubProvider = scope.get()

        return FirmwareUpgradeInteractorImpl(dispatcher,factoryApiRequester, hubProvider)
    }
}
