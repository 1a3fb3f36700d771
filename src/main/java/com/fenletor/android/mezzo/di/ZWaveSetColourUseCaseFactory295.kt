/*
 * Produces a ZWaveSetColourUseCase from the Z-Wave API requester, the Z-Wave socket requester and
 * the ZWaveDeviceDatabase resolved in the Koin scope; no dispatcher is injected and the
 * ParametersHolder stays unused.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveSetColourUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ZWaveSetColourUseCaseFactory295 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each call builds a new use case; any reuse of instances is decided by how Koin registers
        // this definition.
        return ZWaveSetColourUseCase(
            scope.get<IZWaveApiRequester>(),
            scope.get<IZwaveSocketRequester>(),
            scope.get<ZWaveDeviceDatabase>()
        )
    }
}
