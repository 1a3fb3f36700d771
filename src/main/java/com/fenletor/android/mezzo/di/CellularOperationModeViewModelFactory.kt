/*
 * Builds a CellularOperationModeViewModel for Koin by resolving a dispatcher, the HubProvider and
 * the get and set program option use cases from the calling scope; being a Function2 of Scope and
 * ParametersHolder, it fits where Koin expects a definition lambda.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.viewModel.CellularOperationModeViewModel
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CellularOperationModeViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Arguments are passed by position in constructor order, and the ParametersHolder is never
        // read, so values given at injection time have no effect.
        return CellularOperationModeViewModel(
            scope.get<CoroutineDispatcher>(),
            scope.get<HubProvider>(),
            scope.get<GetProgramOptionUseCase>(),
            scope.get<SetProgramOptionUseCase>(),
        )
    }
}
