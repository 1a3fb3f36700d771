/*
 * Wraps the virtual switches socket requester, resolved from the scope, in
 * VirtualSwitchesSyncUseCaseImpl.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.virtual.switches.IVirtualSwitchesSocketRequester
import com.fenletor.android.mezzo.sync.useCases.VirtualSwitchesSyncUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VirtualSwitchesSyncUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val virtualSwitchesSocketRequester = scope.get<IVirtualSwitchesSocketRequester>()

        // Only the socket requester is passed. Unlike the Z-Wave and events sync factories, no hub
        // provider is supplied.
        return VirtualSwitchesSyncUseCaseImpl(virtualSwitchesSocketRequester)
    }
}
