/*
 * Stores, deletes and lists contacts through the injected database, and builds a single Contact
 * from the system contacts provider. The list reads go straight to the database. The suspending
 * variant runs the same read on backgroundDispatcher and wraps the outcome in a Result. getFromUri
 * runs three provider queries (postal, email, then phone), each filtered by the URI's last path
 * segment as contact_id, and closes each cursor after reading it. It then validates the collected
 * name and numbers before building a Contact that holds exactly one number.
 */
package com.fenletor.android.mezzo.mvp.model.contacts.repository

import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.model.Contact
import com.fenletor.android.mezzo.mvp.model.contacts.dao.IContactsDatabase
import com.fenletor.android.mezzo.mvp.model.contacts.error.ContactParseException
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ContactsRepository(
    private val database: IContactsDatabase,
    private val backgroundDispatcher: CoroutineDispatcher,
) : IContactsRepository {

    override fun addOrUpdate(contact: Contact) {
        database.update(contact)
    }

    override fun delete(contact: Contact) {
        database.delete(contact)
    }

    override fun getContactListFlow(): Flow<List<Contact>> {
        return database.getContactListFlow()
    }

    override fun getContactList(): List<Contact> {
        return database.getAllContacts()
    }

    /**
     * Runs the blocking read on backgroundDispatcher and turns any thrown error into
     * Result.Failure, so callers branch on the result instead of catching.
     */
    override suspend fun getContactListResult(): Result<List<Contact>> = withContext(backgroundDispatcher) {
        try {
            Result.Success(getContactList())
        } catch (e: Throwable) {
            // Cancellation is rethrown rather than wrapped, so the coroutine's cancellation still
            // reaches its parent scope.
            if (e is CancellationException) {
                throw e
            }
            Result.Failure(e)
        }
    }

    override fun getFromUri(uri: Uri): Contact {
        val numbers = ArrayList<String>()
        var name: String? = null
        // When this query returns a null cursor, name stays null and numbers stays empty, so
        // validation rejects the contact.
        val cursorNumber = appContext.contentResolver.query(Phone.CONTENT_URI, null, "contact_id=?", arrayOf(uri.lastPathSegment), null)
        val num = cursorNumber?.getColumnIndex(Phone.NUMBER)
        val cName = cursorNumber?.getColumnIndex(Phone.DISPLAY_NAME)
        val cEmail = ContactsContract.CommonDataKinds.Email.ADDRESS
        val cPostal = StructuredPostal.FORMATTED_ADDRESS
        val postalCursor =
            appContext.contentResolver?.query(
                StructuredPostal.CONTENT_URI,
                null,
                "contact_id=?", arrayOf(uri.lastPathSegment),
                null,
                null
            )
        var address: String? = null
        // Every postal row overwrites address, so the last row's value is kept; with no rows,
        // address stays null.
        if (postalCursor != null && postalCursor.moveToFirst()) {
            do {
                val postalIndex = postalCursor.getColumnIndex(cPostal)
                if (postalIndex >= 0) {
                    address = postalCursor.getString(postalIndex)
                }
            } while (postalCursor.moveToNext())
        }
        postalCursor?.close()

        val emailCursor =
            appContext.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                "contact_id=?", arrayOf(uri.lastPathSegment),
                null,
                null
            )
        var email: String? = null
        // As with the address, the last email row's value is kept; getColumnIndexOrThrow throws if
        // the column is absent.
        if (emailCursor != null && emailCursor.moveToFirst()) {
            do {
                email = emailCursor.getString(emailCursor.getColumnIndexOrThrow(cEmail))
            } while (emailCursor.moveToNext())
        }
        emailCursor?.close()

        if (cursorNumber != null && cursorNumber.moveToFirst()) {
            do {
                // The display name is taken from the first row that has one
                if (name == null) {
                    name = cursorNumber.getString(cName ?: 0)
                }
                val phoneNumber = cursorNumber.getString(num ?: 0)
                if (phoneNumber != null) {
                    numbers.add(phoneNumber.take(CONTACT_NAME_MAX_LENGTH))
                }
            } while (cursorNumber.moveToNext())
        }

        cursorNumber?.close()
        // Example: a single number "5551234" has 7 characters and fails the length check, while a
        // single 10-digit number passes and becomes numbers[0] below.
        val validName = validateFromUri(name, numbers).take(CONTACT_NAME_MAX_LENGTH)
        return Contact(
            validName,
            numbers[0],
            email,
            address,
        )
    }

    companion object {
        /**
         * The limit that take() applies both to the validated name and to each collected phone
         * number.
         */
        private const val CONTACT_NAME_MAX_LENGTH = 20
        /**
         * The checks run in this order: a missing name, no numbers, a single number shorter than 8
         * characters, then more than one number, which throws ContactParseException with the name
         * and every number. Only a named contact with exactly one number of at least 8 characters
         * returns.
         */
        private fun validateFromUri(name: String?, numbers: List<String>): String {
           if (name == null){
               throw IllegalArgumentException("No name for this contact")
           }
            if (numbers.isEmpty()){
                throw IllegalArgumentException("No numbers for this contact")
            }
            if (numbers.size == 1 && numbers[0].length < 8){
                throw IllegalArgumentException("Invalid phone number")
            }
            if (numbers.size > 1){
                throw ContactParseException(name, numbers)
            }
            return name
        }
    }
}
