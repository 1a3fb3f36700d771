/*
 * Lookup of an error code's text, using the caller's default when the code has no message.
 */
package com.fenletor.android.mezzo.utils.error

interface IErrorMap {

    fun get(error: Int, defaultErrorMessage: ErrorMessage): String

    fun contains(error: Int): Boolean
}
