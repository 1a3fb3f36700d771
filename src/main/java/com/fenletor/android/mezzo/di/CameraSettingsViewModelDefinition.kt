/*
 * Creates a CameraSettingsViewModel for Koin from the camera settings use case and a coroutine
 * dispatcher resolved in the scope.
 */
package com.fenletor.android.mezzo.di

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.mvi.useCase.CameraAppSettingsUseCase
import com.fenletor.android.mezzo.mvi.viewModel.CameraSettingsViewModel
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CameraSettingsViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ViewModel {
        // A definition for CameraAppSettingsUseCase must be reachable from this scope, or
        // resolution fails before the view model is built.
        val useCase = scope.get<CameraAppSettingsUseCase>()
        val coroutineDispatcher = scope.get<CoroutineDispatcher>()
        return CameraSettingsViewModel(
            useCase,
            coroutineDispatcher
        )
    }
}
