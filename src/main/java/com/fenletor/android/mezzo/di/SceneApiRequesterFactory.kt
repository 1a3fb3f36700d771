/*
 * Koin definition that returns a newly constructed SceneApiRequester each time it is invoked,
 * resolving nothing from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.scene.SceneApiRequester

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SceneApiRequesterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SceneApiRequester()
    }
}
