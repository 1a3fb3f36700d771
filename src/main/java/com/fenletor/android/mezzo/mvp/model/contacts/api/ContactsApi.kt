/*
 * Adapts IContactsApi onto an IContactsApiRequester. Each method passes its argument unchanged to
 * exactly one requester call and returns that call's response: sync goes to getContactList, add to
 * postContact, update to patchContact and delete to deleteContact.
 */
package com.fenletor.android.mezzo.mvp.model.contacts.api

import com.fenletor.android.mezzo.api.request.ContactRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IContactsApiRequester
import com.fenletor.android.mezzo.api.response.json.contacts.ContactJsonResponse
import com.fenletor.android.mezzo.api.response.json.contacts.ContactsListJsonResponse

class ContactsApi(private val requester: IContactsApiRequester) : IContactsApi {

    override fun sync(): ContactsListJsonResponse {
        return requester.getContactList()
    }

    override fun add(request: ContactRequest): ContactJsonResponse {
        return requester.postContact(request)
    }

    override fun update(request: ContactRequest): ContactJsonResponse {
        return requester.patchContact(request)
    }

    /**
     * The id is the server-side id; ContactsInteractor passes the contact's sphereId here, not its
     * local id.
     */
    override fun delete(id: Int): ContactJsonResponse {
        return requester.deleteContact(id)
    }
}
