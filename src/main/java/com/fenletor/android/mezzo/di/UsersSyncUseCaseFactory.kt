/*
 * Creates UsersSyncUseCaseImpl from a coroutine dispatcher, the wireless socket requester and the
 * users repository, all taken from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.sync.useCases.UsersSyncUseCaseImpl
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UsersSyncUseCaseFactory  : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each dependency is looked up by type with no qualifier. A missing binding throws before
        // the use case is constructed.
        val dispatcher = scope.get<CoroutineDispatcher>()
        val requester = scope.get<IWirelessSocketRequester>()
        val repository = scope.get<UsersRepository>()
        return UsersSyncUseCaseImpl(dispatcher, requester, repository)
    }

}
