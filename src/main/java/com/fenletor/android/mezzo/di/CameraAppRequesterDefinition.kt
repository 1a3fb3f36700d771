/*
 * Supplies a Koin definition that builds a CameraAppRequester, which needs nothing from the scope
 * or the parameters.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.CameraAppRequester
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CameraAppRequesterDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return CameraAppRequester()
    }
}
