/*
 * Builds a HubType from the HubProvider registered in the scope; the parameters holder is unused.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.feature.users.interfaces.HubType
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HubTypeDefinition : Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// The explicit type tells get which dependency to resolve.
		val hubProvider: HubProvider = scope.get()
		return HubType(hubProvider)
	}

}
