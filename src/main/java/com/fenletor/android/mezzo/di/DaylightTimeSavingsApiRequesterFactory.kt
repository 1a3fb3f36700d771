/*
 * Koin definition that constructs a fresh DaylightTimeSavingsApiRequester on every invocation,
 * taking no dependencies from the scope it is given.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.DaylightTimeSavingsApiRequester

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DaylightTimeSavingsApiRequesterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = DaylightTimeSavingsApiRequester()
}
