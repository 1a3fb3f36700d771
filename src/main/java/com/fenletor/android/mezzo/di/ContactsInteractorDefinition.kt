/*
 * Assembles a ContactsInteractor for Koin from four scope lookups: the contacts API, the contacts
 * repository, a user provider and a string provider. The API and the repository are resolved by
 * interface. The ContactsApi and ContactsRepository from the neighbouring definitions reach this
 * interactor only if they are bound to those interfaces.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.mvp.model.contacts.api.IContactsApi
import com.fenletor.android.mezzo.mvp.model.contacts.interactor.ContactsInteractor
import com.fenletor.android.mezzo.mvp.model.contacts.repository.IContactsRepository
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactsInteractorDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val api = scope.get<IContactsApi>()
        val repository = scope.get<IContactsRepository>()
        val userProvider = scope.get<UserProvider>()
        val stringProvider = scope.get<StringProvider>()
        // The argument order follows the ContactsInteractor constructor.
        return ContactsInteractor(api, repository, userProvider, stringProvider)
    }
}
