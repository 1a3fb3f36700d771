/*
 * Koin definition that resolves the IPoSocketRequester bound in the scope and passes it as the
 * sole constructor argument of a new SetProgramOptionUseCase.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetProgramOptionUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val poSocketRequester: IPoSocketRequester = scope.get()
        return SetProgramOptionUseCase(poSocketRequester)
    }
}
