/*
 * Final MezzoCoreException subtype for thread interruption, carrying only a message.
 */
package com.fenletor.mezzo.sharedCore.exceptions

class ThreadInterruptedException(message: String = "") : MezzoCoreException(message)
