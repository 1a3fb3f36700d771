/*
 * Declares a MezzoCoreException subtype with an optional message and no cause argument.
 */
package com.fenletor.mezzo.sharedClient.exceptions

class ConnectException(message: String = ""): MezzoCoreException(message)
