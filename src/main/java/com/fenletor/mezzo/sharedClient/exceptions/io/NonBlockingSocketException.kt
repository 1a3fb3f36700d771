/*
 * Declares a final SocketException subtype, so catching SocketException or IOException also covers
 * it.
 */
package com.fenletor.mezzo.sharedClient.exceptions.io

class NonBlockingSocketException(message: String = ""): SocketException(message)
