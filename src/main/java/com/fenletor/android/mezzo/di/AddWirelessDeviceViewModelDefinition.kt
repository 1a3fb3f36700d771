/*
 * Builds an AddWirelessDeviceViewModel as an androidx ViewModel for Koin, taking a coroutine
 * dispatcher and the use case from the scope.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.mvi.useCase.addDevice.AddWirelessDeviceUseCase
import com.fenletor.android.mezzo.mvi.viewModel.addDevice.AddWirelessDeviceViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddWirelessDeviceViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
		// The use case is also resolved through the scope, so whatever definition is registered
		// for it supplies the instance.
		return AddWirelessDeviceViewModel(
				scope.get<CoroutineDispatcher>(),
				scope.get<AddWirelessDeviceUseCase>()
		)
	}

}
