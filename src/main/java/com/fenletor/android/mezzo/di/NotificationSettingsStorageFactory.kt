/*
 * Koin definition that creates a NotificationSettingsStorage around a CoroutineDispatcher and a
 * HubProvider resolved from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.notifications.NotificationSettingsStorage
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationSettingsStorageFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Both lookups go by declared type; if either has no binding, Koin throws before the
        // storage is built.
        val dispatcher: CoroutineDispatcher = scope.get()
        val hubProvider: HubProvider = scope.get()

        return NotificationSettingsStorage(dispatcher, hubProvider)
    }
}
