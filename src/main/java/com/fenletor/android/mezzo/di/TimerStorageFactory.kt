/*
 * Builds TimerStorageImpl and hands it the CoroutineDispatcher registered in the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.timers.storage.TimerStorageImpl

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimerStorageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The dispatcher is looked up without a qualifier, so Koin supplies the unnamed
        // CoroutineDispatcher definition.
        val dispatcher = scope.get<CoroutineDispatcher>()
        return TimerStorageImpl(dispatcher)
    }

}
