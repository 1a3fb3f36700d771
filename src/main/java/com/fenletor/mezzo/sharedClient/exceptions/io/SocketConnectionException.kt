/*
 * Declares an open SocketException subtype that ConnectionRefusedException extends, grouping
 * connection failures.
 */
package com.fenletor.mezzo.sharedClient.exceptions.io

open class SocketConnectionException(message: String = ""): SocketException(message)
