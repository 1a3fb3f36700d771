/*
 * Builds a DeviceTimeRepositoryImpl for Koin. It resolves a dispatcher, the four date-time and
 * location use cases and a HubProvider from the calling scope, then passes them to the
 * constructor. The class serves as a Koin definition because it is a function of Scope and
 * ParametersHolder, and params is never read.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.DeviceTimeRepositoryImpl
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.GetDateTimeUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.GetLocationUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.SetDateTimeUseCase
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.SetLocationUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceTimeRepositoryFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        val getDateTimeUseCase: GetDateTimeUseCase = scope.get()
        val getLocationUseCase: GetLocationUseCase = scope.get()
        val setDateTimeUseCase: SetDateTimeUseCase = scope.get()
        val setLocationUseCase: SetLocationUseCase = scope.get()
        val hubProvider : HubProvider = scope.get()

        // Arguments are positional, so this order must follow DeviceTimeRepositoryImpl's parameter
        // order, not the order of the lookups above.
        return DeviceTimeRepositoryImpl(dispatcher, getDateTimeUseCase, getLocationUseCase, setDateTimeUseCase, setLocationUseCase,hubProvider)
    }
}
