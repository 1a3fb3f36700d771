/*
 * Wraps a list of UserContact; the list property is var, so it can be replaced after construction.
 */
package com.fenletor.android.mezzo.api.response.json.contacts

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

data class ContactsListJsonResponse(
    var userContacts: ArrayList<UserContact>
) : BaseJsonResponse()
