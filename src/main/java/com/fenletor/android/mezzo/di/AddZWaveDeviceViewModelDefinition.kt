/*
 * Builds an AddZWaveDeviceViewModel for Koin, resolving three things from the scope: a coroutine
 * dispatcher, the include/exclude use case and the use case that refreshes Z-Wave device data
 * after adding.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.mvi.useCase.addDevice.IncludeExcludeUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.RefreshZWaveDeviceDataAfterAddingUseCase
import com.fenletor.android.mezzo.mvi.viewModel.addDevice.AddZWaveDeviceViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddZWaveDeviceViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
		// Runtime arguments in the parameters holder are ignored.
		return AddZWaveDeviceViewModel(
				scope.get<CoroutineDispatcher>(),
				scope.get<IncludeExcludeUseCase>(),
				scope.get<RefreshZWaveDeviceDataAfterAddingUseCase>()
		)
	}

}
