/*
 * Constructs an ExternalAntennaModeViewModel by pulling a dispatcher and the get and set program
 * option use cases out of the Koin scope, leaving the ParametersHolder unread.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.viewModel.ExternalAntennaModeViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExternalAntennaModeViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Each scope.get fails if Koin has no matching definition, so all three types must be
        // registered in the graph this factory serves.
        return ExternalAntennaModeViewModel(
            scope.get<CoroutineDispatcher>(),
            scope.get<GetProgramOptionUseCase>(),
            scope.get<SetProgramOptionUseCase>(),
        )
    }
}
