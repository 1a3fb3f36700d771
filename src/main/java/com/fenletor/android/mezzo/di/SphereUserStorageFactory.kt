/*
 * Builds a SphereUserStorageImpl whose only dependency is the HubProvider resolved from the Koin
 * scope. params is unused, and the result is typed as Any.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.scenes.model.storage.SphereUserStorageImpl
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SphereUserStorageFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val hubProvider : HubProvider = scope.get()
        return SphereUserStorageImpl(hubProvider)
    }
}
