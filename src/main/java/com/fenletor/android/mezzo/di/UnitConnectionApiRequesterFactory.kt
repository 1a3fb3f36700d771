/*
 * Koin definition producing a UnitConnectionApiRequester through its no-argument constructor on
 * every call, with no dependencies drawn from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.UnitConnectionApiRequester

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UnitConnectionApiRequesterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = UnitConnectionApiRequester()
}
