/*
 * The contacts repository contract: add or update, delete, a Flow of the full list, blocking and
 * Result-wrapped suspending list reads, and building a Contact from a URI.
 */
package com.fenletor.android.mezzo.mvp.model.contacts.repository

import android.net.Uri
import com.fenletor.android.mezzo.model.Contact
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.flow.Flow

interface IContactsRepository {

    fun addOrUpdate(contact: Contact)

    fun delete(contact: Contact)

    fun getContactListFlow(): Flow<List<Contact>>

    fun getContactList(): List<Contact>

    suspend fun getContactListResult(): Result<List<Contact>>

    fun getFromUri(uri: Uri): Contact

}
