/*
 * Assembles TimersPresenter from the access politics, the timers repository and the hub provider,
 * all resolved from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.access.roles.IAccessPolitics
import com.fenletor.android.mezzo.timers.model.repository.TimersRepository
import com.fenletor.android.mezzo.timers.screen.list.TimersPresenter
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimersPresenterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val accessPolitics = scope.get<IAccessPolitics>()
        // TimersRepository is requested by its class, which TimersRepositoryFactory constructs
        // directly, so a definition must be registered under that class type.
        val repository = scope.get<TimersRepository>()
        val hubProvider = scope.get<HubProvider>()

        return TimersPresenter(accessPolitics, repository, hubProvider)
    }
}
