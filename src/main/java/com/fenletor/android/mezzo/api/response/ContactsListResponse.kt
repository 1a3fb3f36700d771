/*
 * Carries a list of user contacts, reporting response code 84.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.json.contacts.UserContact

class ContactsListResponse(val list: List<UserContact>) : BaseResponse() {

    override fun getCode() = 84

}
