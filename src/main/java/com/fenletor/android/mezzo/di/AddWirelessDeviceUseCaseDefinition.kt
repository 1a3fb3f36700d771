/*
 * Builds an AddWirelessDeviceUseCase for a Koin definition, resolving each constructor argument
 * from the given scope; the declared return type is Any.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IDevicesDatabaseApi
import com.fenletor.android.mezzo.api.requester.wireless.IWirelessSocketRequester
import com.fenletor.android.mezzo.mvi.useCase.addDevice.AddWirelessDeviceUseCase
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddWirelessDeviceUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Arguments are passed in constructor order: dispatcher, devices database API, wireless
		// socket requester, string provider. The parameters holder is never read.
		return AddWirelessDeviceUseCase(
				scope.get<CoroutineDispatcher>(),
				scope.get<IDevicesDatabaseApi>(),
				scope.get<IWirelessSocketRequester>(),
				scope.get<StringProvider>()
		)
	}

}
