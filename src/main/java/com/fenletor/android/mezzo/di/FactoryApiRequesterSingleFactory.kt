/*
 * Koin definition that resolves a HubProvider from the given scope and hands it to a newly
 * constructed FactoryApiRequester.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.FactoryApiRequester
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FactoryApiRequesterSingleFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin throws here if no HubProvider is registered, so the requester is never built.
        val hubProvider: HubProvider = scope.get()
        return FactoryApiRequester(hubProvider)
    }
}
