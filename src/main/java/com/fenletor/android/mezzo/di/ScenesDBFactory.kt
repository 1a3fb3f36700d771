/*
 * Creates a fresh ScenesDB with no constructor arguments and makes no lookups in the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.scenes.model.db.ScenesDB

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScenesDBFactory : Function2<Scope, ParametersHolder, Any>  {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ScenesDB()
    }
}
