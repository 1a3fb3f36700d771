package com.fenletor.android.mezzo.mvp.model.contacts.api

import com.fenletor.android.mezzo.api.request.ContactRequest
import com.fenletor.android.mezzo.api.response.json.contacts.ContactJsonResponse
import com.fenletor.android.mezzo.api.response.json.contacts.ContactsListJsonResponse

/**
 * Every method is a plain blocking call that returns the parsed response; none of them suspend.
 */
interface IContactsApi {
    /**
     * Get list of all existing contacts from server
     */
    fun sync(): ContactsListJsonResponse

    /**
     * Send request to create a new giving contact
     */
    fun add(request: ContactRequest): ContactJsonResponse

    /**
     * Update existing contact
     */
    fun update(request: ContactRequest): ContactJsonResponse

    /**
     * Delete a contact that matches to a giving [id]
     */
    fun delete(id: Int): ContactJsonResponse
}
