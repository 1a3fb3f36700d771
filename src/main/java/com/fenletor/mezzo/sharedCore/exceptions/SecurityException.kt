/*
 * Final MezzoCoreException subtype for permission failures, carrying only a message.
 */
package com.fenletor.mezzo.sharedCore.exceptions

class SecurityException(message: String = "") : MezzoCoreException(message)
