/*
 * Declares a MezzoCoreException subtype, separate from the JDK socket class of the same simple
 * name.
 */
package com.fenletor.mezzo.sharedClient.exceptions

class SocketTimeoutException(message: String = ""): MezzoCoreException(message)
