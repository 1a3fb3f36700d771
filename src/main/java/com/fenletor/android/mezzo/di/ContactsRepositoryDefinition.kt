/*
 * Builds a ContactsRepository for Koin from a contacts database interface and a coroutine
 * dispatcher, both resolved from the scope.
 */
package com.fenletor.android.mezzo.di

import com.fenletor.android.mezzo.mvp.model.contacts.dao.IContactsDatabase
import com.fenletor.android.mezzo.mvp.model.contacts.repository.ContactsRepository
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactsRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val iContactsDatabase = scope.get<IContactsDatabase>()
        val coroutineDispatcher = scope.get<CoroutineDispatcher>()

        // The database comes first and the dispatcher second, matching the constructor's
        // positional order.
        return ContactsRepository(iContactsDatabase, coroutineDispatcher)
    }
}
