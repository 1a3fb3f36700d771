/*
 * Resolves the event API requester, hub provider and event config storage from the scope and wraps
 * them in EventsSyncUseCaseImpl.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IEventApiRequester
import com.fenletor.android.mezzo.feature.events.storage.EventConfigStorage
import com.fenletor.android.mezzo.sync.useCases.EventsSyncUseCaseImpl
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EventsSyncUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each lookup throws if the type has no binding in this scope, so the use case is never
        // built with only some of its dependencies.
        val requester = scope.get<IEventApiRequester>()
        val hubProvider = scope.get<HubProvider>()
        val storage = scope.get<EventConfigStorage>()

        return EventsSyncUseCaseImpl(requester, hubProvider, storage)
    }

}
