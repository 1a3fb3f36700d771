/*
 * Base exception for this core module, with an optional message and cause.
 */
package com.fenletor.mezzo.sharedCore.exceptions

open class MezzoCoreException(message: String = "", cause: Throwable? = null) : Exception(message, cause)
