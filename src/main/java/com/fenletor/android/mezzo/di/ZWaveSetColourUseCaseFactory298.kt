/*
 * Returns a fresh ZWaveSetColourUseCase assembled from an IZWaveApiRequester, an
 * IZwaveSocketRequester and the ZWaveDeviceDatabase, all taken from the scope Koin passes in,
 * while ignoring the supplied parameters.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ZWaveSetColourUseCaseFactory298 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The three lookups run in argument order, so the first unregistered type stops
        // construction with Koin's resolution error.
        return ZWaveSetColourUseCase(
            scope.get<IZWaveApiRequester>(),
            scope.get<IZwaveSocketRequester>(),
            scope.get<ZWaveDeviceDatabase>()
        )
    }
}
