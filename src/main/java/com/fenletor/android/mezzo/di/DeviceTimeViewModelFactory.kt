/*
 * Creates a DeviceTimeViewModel from a HubProvider, a dispatcher and a DeviceTimeRepository, all
 * pulled from the Koin scope passed to invoke. The result is typed as ViewModel rather than Any.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.mvi.useCase.mezzoTime.DeviceTimeRepository
import com.fenletor.android.mezzo.mvi.viewModel.DeviceTimeViewModel
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceTimeViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {

        val hubProvider : HubProvider= scope.get()
        val dispatcher: CoroutineDispatcher = scope.get()
        // Resolved by the interface type, so this gets whatever binding the scope holds for
        // DeviceTimeRepository.
        val repository: DeviceTimeRepository = scope.get()


        return DeviceTimeViewModel(hubProvider, dispatcher, repository)
    }

}
