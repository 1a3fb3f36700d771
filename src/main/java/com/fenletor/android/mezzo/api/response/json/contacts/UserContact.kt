/*
 * One contact record: an integer id plus name, phone, email, address and avatar strings, none of
 * them nullable.
 */
package com.fenletor.android.mezzo.api.response.json.contacts

data class UserContact(
    val id: Int,
    val preferredName: String,
    val phoneNumber: String,
    val email: String,
    val address: String,
    val avatar: String
)
