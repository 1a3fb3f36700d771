/*
 * Implements IContactsApiRequester over the contacts REST service, sending the access token with
 * every call. Reads go through makeRequest and gain a processable wrapper. Create, update and
 * delete forward a ContactRequest's fields as separate call arguments. The service is built from
 * cloudUrl, which is declared first, so both are set when the object is constructed.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.ContactRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IContactsApiRequester
import com.fenletor.android.mezzo.api.requester.service.ContactsApi
import com.fenletor.android.mezzo.api.response.ContactsListResponse
import com.fenletor.android.mezzo.api.response.json.contacts.ContactJsonResponse
import com.fenletor.android.mezzo.api.response.json.contacts.ContactsListJsonResponse

class ContactsApiRequester :
    BaseRestApiRequester<ContactsApi>(), IContactsApiRequester {

    @VisibleForTesting
    override val cloudUrl = configurationProvider.cloudUrl

    @VisibleForTesting
    override val service =
        RestClientWithAuth(cloudUrl).createService(
            ContactsApi::class.java
        )

    override fun getContactList(): ContactsListJsonResponse {
        val response = makeRequest(
            call = service.getContactList(accessToken),
            analyticsAttributeId = UserActivityType.GET_CONTACTS_FROM_SPHERE
        )
        // userContacts is passed to ContactsListResponse as is, with no fallback for a missing
        // list.
        response.processableResponse = ContactsListResponse(response.userContacts)
        return response
    }

    /**
     * Create sends the name, phone, email and address but no id; the server is left to assign it.
     * All three write calls record the same CHECK_CONTACT activity type.
     */
    override fun postContact(request: ContactRequest) =
        makeRequest(
            call = service.createContact(
                accessToken,
                request.preferredName,
                request.phoneNumber,
                request.email,
                request.address
            ),
            analyticsAttributeId = UserActivityType.CHECK_CONTACT)


    /**
     * Same fields as postContact, plus request.id to choose which contact is changed, so
     * request.id must refer to an existing contact.
     */
    override fun patchContact(request: ContactRequest) =
        makeRequest(
            call = service.updateContact(
                accessToken,
                request.id,
                request.preferredName,
                request.phoneNumber,
                request.email,
                request.address
            ),
            analyticsAttributeId = UserActivityType.CHECK_CONTACT)

    /**
     * Only the ID is needed.
     */
    override fun deleteContact(id: Int) =
        makeRequest(
            call = service.deleteContact(accessToken, id),
            analyticsAttributeId = UserActivityType.CHECK_CONTACT)
}
