/*
 * Builds a TrustedWifiListViewModel for Koin, resolving its seven constructor arguments from the
 * scope: a dispatcher, the trusted Wi-Fi interactor, the unit device API requester, the add and
 * delete trusted Wi-Fi use cases, the program option use case and the access politics object.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.access.roles.IAccessPolitics
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.AddTrustedWifiUseCase
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.DeleteTrustedWifiUseCase
import com.fenletor.android.mezzo.mvi.viewModel.TrustedWifiListViewModel
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TrustedWifiListViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
		// Arguments are positional, so this order follows the constructor, with the program option
		// use case placed between the add and delete use cases.
		return TrustedWifiListViewModel(
				scope.get<CoroutineDispatcher>(),
				scope.get<ITrustedWifiInteractor>(),
				scope.get<IUnitDeviceApiRequester>(),
				scope.get<AddTrustedWifiUseCase>(),
				scope.get<GetProgramOptionUseCase>(),
				scope.get<DeleteTrustedWifiUseCase>(),
				scope.get<IAccessPolitics>()
		)
	}

}
