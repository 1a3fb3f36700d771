/*
 * Reads and writes Contact rows behind the contacts content URI. getContactListFlow emits updated
 * lists from DatabaseObserver for that URI on the injected dispatcher, while getAllContacts is a
 * one-shot query of the same URI.
 */
package com.fenletor.android.mezzo.mvp.model.contacts.dao

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.Contact
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

internal class ContactsDatabase(private val dispatcher: CoroutineDispatcher) : IContactsDatabase {

    override fun getContactListFlow(): Flow<List<Contact>> {
        return DatabaseObserver.observeEntity<Contact>(
            Contact::class.java,
            MezzoContentProvider.CONTENT_URI_CONTACTS,
            dispatcher = dispatcher
        )
    }

    override fun update(contact: Contact) {
        // Persisting the change is left to the Contact's own updateDb.
        contact.updateDb()
    }

    override fun delete(contact: Contact) {
        // Deletes through the contact's own tableUri rather than the contacts URI constant.
        cupboard.delete(contact.tableUri, contact)
    }

    override fun getAllContacts(): List<Contact> {
        return cupboard.query(
            MezzoContentProvider.CONTENT_URI_CONTACTS,
            Contact::class.java
        ).list()
    }
}
