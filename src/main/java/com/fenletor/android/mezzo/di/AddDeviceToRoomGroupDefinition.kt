/*
 * Builds an AddDeviceToRoomGroupUseCase for a Koin definition. invoke resolves five collaborators
 * from the given scope by type: a device provider, a coroutine dispatcher, a wireless socket
 * requester and the zwave socket and API requesters. It passes them straight to the use case
 * constructor, so every call constructs a new use case.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.AddDeviceToRoomGroupUseCase
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddDeviceToRoomGroupDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val deviceDataProvider = scope.get<IDeviceProvider>()
        val coroutineDispatcher = scope.get<CoroutineDispatcher>()
        val wirelessSocketRequester = scope.get<IWirelessSocketRequester>()
        val zwaveSocketRequester = scope.get<IZwaveSocketRequester>()
        val zwaveApiRequester = scope.get<IZWaveApiRequester>()

        // The arguments are positional, so their order must match the use case constructor. The
        // zwave socket requester and the zwave API requester are separate types, each resolved on
        // its own.
        return AddDeviceToRoomGroupUseCase(
            deviceDataProvider,
            coroutineDispatcher,
            wirelessSocketRequester,
            zwaveSocketRequester,
            zwaveApiRequester
        )
    }

}
