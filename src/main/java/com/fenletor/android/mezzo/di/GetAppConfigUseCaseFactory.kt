/*
 * Koin definition that assembles a GetAppConfigUseCase from five dependencies resolved out of the
 * scope: a dispatcher, the accounts repository, the hub and user providers, and the configuration
 * provider.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.configuration.IConfigurationProvider
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo.sphere.data.repository.AccountsRepository

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetAppConfigUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each lookup is typed explicitly so Koin's reified get knows which definition to fetch; a
        // missing one aborts construction with an exception.
        val dispatcher: CoroutineDispatcher = scope.get()
        val repository: AccountsRepository = scope.get()
        val hubProvider: HubProvider = scope.get()
        val userProvider: UserProvider = scope.get()
        val configurationProvider: IConfigurationProvider = scope.get()

        // Arguments are positional and must follow the constructor's parameter order.
        return GetAppConfigUseCase(
            dispatcher,
            repository,
            hubProvider,
            userProvider,
            configurationProvider
        )
    }
}
