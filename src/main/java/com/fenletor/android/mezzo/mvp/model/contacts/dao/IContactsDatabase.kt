package com.fenletor.android.mezzo.mvp.model.contacts.dao

import com.fenletor.android.mezzo.model.Contact
import kotlinx.coroutines.flow.Flow

interface IContactsDatabase {

    /**
     * Each emission is a complete List of contacts rather than a single changed entry.
     */
    fun getContactListFlow(): Flow<List<Contact>>

    /**
     * Update a contact in db
     */
    fun update(contact: Contact)

    /**
     * Delete a contact from db
     */
    fun delete(contact: Contact)

    /**
     * Method returns all existing contacts
     */
    fun getAllContacts(): List<Contact>
}
