/*
 * Koin definition returning a new SphereSortApiRequester on each call, built with its no-argument
 * constructor and no scope lookups.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.SphereSortApiRequester

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SphereSortApiRequesterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = SphereSortApiRequester()
}
