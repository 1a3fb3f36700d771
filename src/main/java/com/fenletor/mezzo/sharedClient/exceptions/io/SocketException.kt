/*
 * Declares an open IOException subtype, the parent of the socket connection and non-blocking
 * socket types.
 */
package com.fenletor.mezzo.sharedClient.exceptions.io

open class SocketException(message: String = ""): IOException(message)
