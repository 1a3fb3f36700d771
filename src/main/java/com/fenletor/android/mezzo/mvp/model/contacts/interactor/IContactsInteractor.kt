package com.fenletor.android.mezzo.mvp.model.contacts.interactor

import android.net.Uri
import com.fenletor.android.mezzo.model.Contact
import kotlinx.coroutines.flow.Flow

/**
 * Validation and duplicate failures surface as IllegalArgumentException carrying a localized
 * message. All methods block the calling thread except the flow getter.
 */
interface IContactsInteractor {

    /**
     * Load a contact list from remote server
     */
    fun syncContacts()

    /**
     * Get list of contacts as flow. Updates in real time
     */
    fun getContactListFlow(): Flow<List<Contact>>

    /**
     * Adds a new contact to db and on server
     */
    fun addContact(name: String, phoneNumber: String)

    /**
     * Adds a new contact from a giving android uri
     */
    fun addContact(uri: Uri)

    /**
     * Updates a contact on server and in db that matches to a given [contactId]
     */
    fun editContact(contactId: Long, name: String, phoneNumber: String)

    /**
     * Deletes a contact from server and db that matches to a given [contactId]
     */
    fun deleteContact(contactId: Long)
}
