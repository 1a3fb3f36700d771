/*
 * Koin definition producing a new EventConfigStorageImpl per call, constructed directly with no
 * dependencies taken from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.events.storage.EventConfigStorageImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EventConfigStorageImplFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return EventConfigStorageImpl()
    }
}
