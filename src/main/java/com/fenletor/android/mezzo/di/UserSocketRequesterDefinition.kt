/*
 * Builds the feature-level UserSocketRequesterImpl for Koin by wrapping the API-level requester
 * resolved from the scope together with the hub provider.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.user.UserSocketRequesterImpl
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserSocketRequesterDefinition : Function2<Scope, ParametersHolder, Any> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		val hubProvider: HubProvider = scope.get()
		// This type is the imported API-level class, not the one constructed below.
		val requester: UserSocketRequesterImpl = scope.get()
		// The feature-level requester wraps the API-level one of the same simple name
		return com.fenletor.android.mezzo.feature.users.UserSocketRequesterImpl(hubProvider, requester)
	}

}
