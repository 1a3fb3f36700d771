/*
 * Builds TimersApi around the timers socket requester resolved from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.timers.ITimersSocketRequester
import com.fenletor.android.mezzo.timers.model.api.TimersApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimersApiFactory  : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The requester is requested by its interface type, so Koin needs a definition bound to
        // ITimersSocketRequester.
        val socketRequester = scope.get<ITimersSocketRequester>()
        return TimersApi(socketRequester)
    }
}
