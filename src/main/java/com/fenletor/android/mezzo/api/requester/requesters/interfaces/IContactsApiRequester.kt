/*
 * Provides contact list, create, edit and delete calls. postContact and patchContact take the same
 * ContactRequest type, and deleteContact needs only the Int id.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.request.ContactRequest
import com.fenletor.android.mezzo.api.response.json.contacts.ContactJsonResponse
import com.fenletor.android.mezzo.api.response.json.contacts.ContactsListJsonResponse

interface IContactsApiRequester {

    fun getContactList(): ContactsListJsonResponse

    fun postContact(request: ContactRequest): ContactJsonResponse

    fun patchContact(request: ContactRequest): ContactJsonResponse

    fun deleteContact(id: Int): ContactJsonResponse
}
