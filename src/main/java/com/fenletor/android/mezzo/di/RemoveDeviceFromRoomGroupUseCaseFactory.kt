/*
 * Wires a RemoveDeviceFromRoomGroupUseCase with a dispatcher, wireless and Z-Wave socket
 * requesters, a device provider and a Z-Wave API requester, each resolved from the Koin scope
 * every time invoke runs.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RemoveDeviceFromRoomGroupUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoveDeviceFromRoomGroupUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Kotlin evaluates these lookups left to right, so the first missing definition raises
        // Koin's error before any later lookup runs.
        return RemoveDeviceFromRoomGroupUseCase(
            scope.get<CoroutineDispatcher>(),
            scope.get<IWirelessSocketRequester>(),
            scope.get<IZwaveSocketRequester>(),
            scope.get<IDeviceProvider>(),
            scope.get<IZWaveApiRequester>()
        )
    }
}
