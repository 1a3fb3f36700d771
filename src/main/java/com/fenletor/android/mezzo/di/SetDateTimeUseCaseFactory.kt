/*
 * Builds a SetDateTimeUseCase from a dispatcher, the geolocation socket requester, the time API
 * requester and a HubProvider, all resolved from the Koin scope. It takes the time API requester
 * where SetLocationUseCaseFactory takes the Google one, and the ParametersHolder argument is never
 * read.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ITimeApiRequester
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.SetDateTimeUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetDateTimeUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dispatcher: CoroutineDispatcher = scope.get()
        val geolocationRequester: IGeolocationSocketRequester = scope.get()
        val timeApiRequester: ITimeApiRequester = scope.get()
        val hubProvider : HubProvider = scope.get()


        return SetDateTimeUseCase(dispatcher,geolocationRequester,timeApiRequester,hubProvider)
    }
}
