/*
 * Declares a MezzoCoreException subtype that carries only a message and never sets a cause.
 */
package com.fenletor.mezzo.sharedClient.exceptions

class ThreadInterruptedException(message: String = ""): MezzoCoreException(message)
