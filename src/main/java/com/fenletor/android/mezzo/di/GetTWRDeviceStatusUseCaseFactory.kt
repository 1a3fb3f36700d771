/*
 * Koin definition that wires a GetTWRDeviceStatusUseCase to an interactor, a TWR provider and a
 * wireless socket requester, each looked up in the scope by its interface type.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.ITwrProvider
import com.fenletor.android.mezzo.mvp.model.mezzo.GetTWRDeviceStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetTWRDeviceStatusUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val mezzoInteractor: IMezzoInteractor = scope.get()
        val twrProvider: ITwrProvider = scope.get()
        val wirelessRequester: IWirelessSocketRequester = scope.get()

        // The three resolved objects are passed positionally, matching the use case's constructor
        // order.
        return GetTWRDeviceStatusUseCase(
            mezzoInteractor,
            twrProvider,
            wirelessRequester
        )
    }
}
