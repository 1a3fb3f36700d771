/*
 * Open MezzoCoreException subtype for input/output failures, carrying only a message.
 */
package com.fenletor.mezzo.sharedCore.exceptions

open class IOException(message: String = "") : MezzoCoreException(message)
