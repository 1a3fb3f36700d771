/*
 * Exception that carries a name and a list of phone numbers, with no message or cause.
 */
package com.fenletor.android.mezzo.mvp.model.contacts.error

data class ContactParseException(
        val name: String,
        val phoneNumbers: List<String>
) : Exception()
