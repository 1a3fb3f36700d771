/*
 * Creates a MezzoRepository from a database interface, the user and hub providers and a dispatcher
 * taken from the Koin scope. Here the dispatcher is resolved last and passed last. The argument
 * order follows this constructor, not the dispatcher-first order used by the other factories.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.android.mezzo.mvp.model.mezzo.repository.MezzoRepository
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MezzoRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val mezzoDataBase: IMezzoDataBase = scope.get()
        val userProvider: UserProvider = scope.get()
        val hubProvider: HubProvider = scope.get()
        val dispatcher : CoroutineDispatcher = scope.get()

        return MezzoRepository(
            mezzoDataBase,
            userProvider,
            hubProvider,
            dispatcher
        )
    }
}
