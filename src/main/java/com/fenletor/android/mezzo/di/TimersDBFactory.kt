/*
 * Returns a new TimersDB built with no arguments and no lookups in the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.timers.model.db.TimersDB

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimersDBFactory  : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return TimersDB()
    }

}
