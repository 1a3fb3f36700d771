/*
 * Declares a leaf type under SocketConnectionException, so handlers of that type or of
 * SocketException also receive it.
 */
package com.fenletor.mezzo.sharedClient.exceptions.io

class ConnectionRefusedException(message: String = ""): SocketConnectionException(message)
