/*
 * Instantiates a ZWaveSetColourUseCase whose API requester, socket requester and
 * ZWaveDeviceDatabase come from the Koin scope; unlike the dispatcher-backed factories, it injects
 * no CoroutineDispatcher, and it ignores the parameters.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ZWaveSetColourUseCaseFactory304 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // All three dependencies must be registered in the scope's graph, since each scope.get
        // fails when no definition matches.
        return ZWaveSetColourUseCase(
            scope.get<IZWaveApiRequester>(),
            scope.get<IZwaveSocketRequester>(),
            scope.get<ZWaveDeviceDatabase>()
        )
    }
}
