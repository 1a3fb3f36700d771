/*
 * Wires a GetDateTimeUseCase with six dependencies from the Koin scope: a dispatcher, the
 * geolocation socket, Google API and time API requesters, a date helper and a HubProvider. These
 * requester types are also resolved by the location and set-date-time factories, so those use
 * cases draw on the same scope bindings.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IGoogleApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ITimeApiRequester
import com.fenletor.android.mezzo.helper.IDateHelper
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.GetDateTimeUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDateTimeUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        val geolocationRequester: IGeolocationSocketRequester = scope.get()
        val googleApiRequester: IGoogleApiRequester = scope.get()
        val timeApiRequester: ITimeApiRequester = scope.get()
        val dateHelper  : IDateHelper  = scope.get()
        val hubProvider : HubProvider = scope.get()


        // Constructor arguments are positional, so keep this order in line with
        // GetDateTimeUseCase's parameters.
        return GetDateTimeUseCase(dispatcher,geolocationRequester,googleApiRequester,timeApiRequester,dateHelper,hubProvider)
    }
}
