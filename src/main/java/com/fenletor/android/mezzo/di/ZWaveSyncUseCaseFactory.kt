/*
 * Builds ZWaveSyncUseCaseImpl from two requesters and the hub provider, all resolved from the
 * scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.sync.useCases.ZWaveSyncUseCaseImpl
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ZWaveSyncUseCaseFactory  : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Two distinct Z-Wave requester types are needed, the API requester and the socket
        // requester. They are resolved separately and passed in that order.
        val requester = scope.get<IZWaveApiRequester>()
        val socketRequester = scope.get<IZwaveSocketRequester>()
        val hubProvider = scope.get<HubProvider>()
        return ZWaveSyncUseCaseImpl(requester, socketRequester, hubProvider)
    }

}
