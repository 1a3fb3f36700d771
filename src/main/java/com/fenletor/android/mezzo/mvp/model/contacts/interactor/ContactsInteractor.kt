/*
 * Applies the contact rules between the server API and the local repository. addContact and
 * editContact validate the contact first. For users who are not demo users, each write then calls
 * the server before the repository, so an exception from the API leaves local data unchanged. Demo
 * users only use the repository. Rule failures are thrown as IllegalArgumentException with
 * localized messages from stringProvider.
 */
package com.fenletor.android.mezzo.mvp.model.contacts.interactor

import android.net.Uri
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.Contact
import com.fenletor.android.mezzo.mvp.model.contacts.api.IContactsApi
import com.fenletor.android.mezzo.mvp.model.contacts.repository.IContactsRepository
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import kotlinx.coroutines.flow.Flow

internal class ContactsInteractor(
        private val api: IContactsApi,
        private val repository: IContactsRepository,
        private val userProvider: UserProvider,
        private val stringProvider: StringProvider
) : IContactsInteractor {

    /**
     * Demo users never reach the server, and the returned list is not used here.
     */
    override fun syncContacts() {
        if (!userProvider.isDemoUser) {
            api.sync()
        }
    }

    override fun getContactListFlow(): Flow<List<Contact>> {
        return repository.getContactListFlow()
    }

    /**
     * Duplicates are checked against the current local list by exact phone first, then by exact
     * name. If both clash, only the phone error is reported.
     */
    override fun addContact(name: String, phoneNumber: String) {
        val contact = Contact(name, phoneNumber)
        val contactList = repository.getContactList()
        val contactWithSamePhone = contactList.find { it.phoneNumber == phoneNumber }

        if (contactWithSamePhone != null)
            throw IllegalArgumentException(stringProvider.getString(R.string.error_contact_with_such_phone_already_exist))

        val contactWithSameName = contactList.find { it.name == name }

        if (contactWithSameName != null)
            throw IllegalArgumentException(stringProvider.getString(R.string.error_contact_with_such_name_already_exist))


        if (userProvider.isDemoUser) {
            checkIsContactValid(contact)
            repository.addOrUpdate(contact)
        } else {
            checkIsContactValid(contact)
            // The server's id from the add response is kept as sphereId, which deleteContact later
            // needs for users who are not demo users.
            contact.sphereId = api.add(contact.toRequest()).userContact.id.toLong()
            repository.addOrUpdate(contact)
        }
    }

    override fun addContact(uri: Uri) {
        // A null result from getFromUri is ignored without an error. Otherwise the same duplicate
        // and validation rules apply.
        repository.getFromUri(uri)?.let {
            addContact(
                    name = it.name,
                    phoneNumber = it.phoneNumber
            )
        }
    }

    override fun editContact(contactId: Long, name: String, phoneNumber: String) {
        repository.getContactList().find { it.id == contactId }?.let { mutableContact ->
            if (userProvider.isDemoUser) {
                // Changes go to a copy, so the contact in the list stays unchanged if validation
                // or the server update throws.
                mutableContact.copy().apply {
                    this.name = name
                    this.phoneNumber = phoneNumber

                    checkIsContactValid(this)
                    repository.addOrUpdate(this)
                }
            } else {
                mutableContact.copy().apply {
                    this.name = name
                    this.phoneNumber = phoneNumber

                    checkIsContactValid(this)
                    api.update(this.toRequest())
                    repository.addOrUpdate(this)
                }
            }
        }
    }

    override fun deleteContact(contactId: Long) {
        repository.getContactList().find { it.id == contactId }?.let {
            if (userProvider.isDemoUser)
                repository.delete(it)
            else {
                // If sphereId is null, this throws before the local row is deleted. The value is
                // narrowed to Int for the API.
                api.delete(it.sphereId!!.toInt())
                repository.delete(it)
            }
        }
    }

    /**
     * Both checks use trimmed values. For example, "12 3456" has 7 characters and is rejected as
     * too short.
     */
    private fun checkIsContactValid(contact: Contact) {
        if (contact.name.trim().isEmpty())
            throw IllegalArgumentException(stringProvider.getString(R.string.error_contact_has_an_empty_name))

        if (contact.phoneNumber.trim().length < 8)
            throw IllegalArgumentException(stringProvider.getString(R.string.error_contact_phone_is_too_short))
    }
}
