/*
 * Wraps the contacts API requester resolved from the scope in a new ContactsApi for Koin.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IContactsApiRequester
import com.fenletor.android.mezzo.mvp.model.contacts.api.ContactsApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactsApiDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // The requester is looked up by interface, so the module binding decides which concrete
        // requester is used.
        val requester = scope.get<IContactsApiRequester>()
        return ContactsApi(requester)
    }
}
