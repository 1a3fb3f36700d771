/*
 * Koin definition that constructs a new TwrProvider with no arguments each time it runs,
 * independent of the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.devicesInfo.twrInfo.dao.TwrProvider

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TwrProviderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = TwrProvider()
}
