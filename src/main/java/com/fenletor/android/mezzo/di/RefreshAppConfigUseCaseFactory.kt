/*
 * Koin definition building a RefreshAppConfigUseCase from a CoroutineDispatcher and the
 * AccountsRepository, both resolved from the scope by their declared types.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.appConfig.useCases.RefreshAppConfigUseCase
import com.fenletor.mezzo.sphere.data.repository.AccountsRepository

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RefreshAppConfigUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        val repository: AccountsRepository = scope.get()

        // Positional arguments: dispatcher first, repository second, as the constructor expects.
        return RefreshAppConfigUseCase(
            dispatcher,
            repository
        )
    }
}
