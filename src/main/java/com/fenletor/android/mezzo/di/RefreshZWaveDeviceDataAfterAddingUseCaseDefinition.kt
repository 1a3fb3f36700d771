/*
 * Builds a RefreshZWaveDeviceDataAfterAddingUseCase for Koin by resolving six dependencies from
 * the scope: a coroutine dispatcher, the Z-Wave socket and API requesters, the devices database
 * API, and the user and hub providers.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IDevicesDatabaseApi
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.mvi.useCase.zWave.RefreshZWaveDeviceDataAfterAddingUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RefreshZWaveDeviceDataAfterAddingUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Arguments follow the constructor's order. The parameters holder is never read, so every
		// dependency must be resolvable from this scope.
		return RefreshZWaveDeviceDataAfterAddingUseCase(
				scope.get<CoroutineDispatcher>(),
				scope.get<IZwaveSocketRequester>(),
				scope.get<IZWaveApiRequester>(),
				scope.get<IDevicesDatabaseApi>(),
				scope.get<UserProvider>(),
				scope.get<HubProvider>()
		)
	}

}
