/*
 * Declares a MezzoCoreException subtype that takes only a message, which defaults to empty.
 */
package com.fenletor.mezzo.sharedClient.exceptions

class BindException(message: String = ""): MezzoCoreException(message)
