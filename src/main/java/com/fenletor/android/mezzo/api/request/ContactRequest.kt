/*
 * Only name and phone number are required; id, email and address default to null.
 */
package com.fenletor.android.mezzo.api.request

data class ContactRequest(
    val preferredName: String,
    val phoneNumber: String,
    val id: Int? = null,
    val email: String? = null,
    val address: String? = null,
)
