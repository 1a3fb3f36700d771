/*
 * Builds TimersRepository from the timers API, the timers database and the scenes database, each
 * looked up by its interface.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.scenes.model.db.IScenesDB
import com.fenletor.android.mezzo.timers.model.api.ITimersApi
import com.fenletor.android.mezzo.timers.model.db.ITimersDB
import com.fenletor.android.mezzo.timers.model.repository.TimersRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimersRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // These lookups use ITimersApi, ITimersDB and IScenesDB, so the TimersApi, TimersDB and
        // ScenesDB definitions must be bound to those interfaces.
        val api = scope.get<ITimersApi>()
        val timersDb = scope.get<ITimersDB>()
        val scenesDB = scope.get<IScenesDB>()

        return TimersRepository(api, timersDb, scenesDB)
    }
}
