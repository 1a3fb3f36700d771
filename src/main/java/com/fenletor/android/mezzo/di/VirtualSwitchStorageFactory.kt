/*
 * Builds a VirtualSwitchStorageImpl from just a CoroutineDispatcher resolved from the Koin scope,
 * with no HubProvider. Injection parameters are ignored, and the result is returned as Any.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.virualSwitch.VirtualSwitchStorageImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VirtualSwitchStorageFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        return VirtualSwitchStorageImpl(dispatcher)
    }
}
