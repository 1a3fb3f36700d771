/*
 * Koin definition that creates a SyncAllApiRequester through its no-argument constructor whenever
 * Koin invokes it, without touching the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.SyncAllApiRequester

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncAllApiRequesterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = SyncAllApiRequester()
}
