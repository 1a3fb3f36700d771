/*
 * Declares a MezzoCoreException subtype whose only constructor argument is an optional message.
 */
package com.fenletor.mezzo.sharedClient.exceptions

class PortUnreachableException(message: String = ""): MezzoCoreException(message)
