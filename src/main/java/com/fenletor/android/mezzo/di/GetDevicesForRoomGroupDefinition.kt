/*
 * Creates a GetDevicesForRoomGroupUseCase for Koin whose only dependency is a device provider from
 * the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.devicesList.dao.IDeviceProvider
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetDevicesForRoomGroupUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDevicesForRoomGroupDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // This is the same IDeviceProvider lookup that AddDeviceToRoomGroupDefinition performs.
        val deviceProvider = scope.get<IDeviceProvider>()

        return GetDevicesForRoomGroupUseCase(deviceProvider)
    }
}
