/*
 * Builds a new ContactsApiRequester each time Koin runs this definition, using the
 * scope-and-parameters signature Koin expects of a definition lambda.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.ContactsApiRequester

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactsApiRequesterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ContactsApiRequester()
    }
}
