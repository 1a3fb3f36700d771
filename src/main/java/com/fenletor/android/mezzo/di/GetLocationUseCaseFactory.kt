/*
 * Builds a GetLocationUseCase from a dispatcher, the geolocation socket and Google API requesters
 * and a HubProvider, all resolved from the Koin scope passed to invoke. Unlike
 * GetDateTimeUseCaseFactory, it needs neither the time API requester nor a date helper.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IGoogleApiRequester
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.GetLocationUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetLocationUseCaseFactory  : Function2<Scope, ParametersHolder, Any> {

    /**
     * params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        val geolocationRequester: IGeolocationSocketRequester = scope.get()
        val googleApiRequester: IGoogleApiRequester = scope.get()
        val hubProvider : HubProvider = scope.get()

        return GetLocationUseCase(dispatcher,geolocationRequester,googleApiRequester,hubProvider)
    }
}
