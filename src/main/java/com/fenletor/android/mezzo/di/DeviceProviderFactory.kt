/*
 * Koin definition that builds a DeviceProvider from a CoroutineDispatcher and a HubProvider, both
 * resolved from the scope passed in.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.devicesList.dao.DeviceProvider
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceProviderFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The declared types drive Koin's reified get lookup; without them the type to resolve
        // could not be inferred.
        val dispatcher: CoroutineDispatcher = scope.get()
        val hubProvider: HubProvider = scope.get()
        return DeviceProvider(dispatcher, hubProvider)
    }
}
