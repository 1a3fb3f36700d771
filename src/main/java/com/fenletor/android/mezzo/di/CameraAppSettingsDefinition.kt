/*
 * Builds a CameraAppSettingsUseCase for Koin. It resolves a camera app requester, a camera
 * settings storage, a coroutine dispatcher and a hub provider from the scope, then passes them in
 * that order to the constructor. The result is typed as Any, so consumers get it back through
 * Koin's typed lookup.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ICameraAppRequester
import com.fenletor.android.mezzo.feature.cameraSettings.ICameraSettingsStorage
import com.fenletor.android.mezzo.mvi.useCase.CameraAppSettingsUseCase
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CameraAppSettingsDefinition : Function2<Scope,ParametersHolder,Any>{
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val requester = scope.get<ICameraAppRequester>()
        val storage = scope.get<ICameraSettingsStorage>()
        val dispatcher = scope.get<CoroutineDispatcher>()
        val hubProvider = scope.get<HubProvider>()
        // Each scope.get above throws if no definition is bound for its type, so the use case is
        // never constructed with a missing collaborator.
        return CameraAppSettingsUseCase(
            requester,
            storage,
            dispatcher,
            hubProvider
        )
    }
}
