/*
 * Declares a MezzoCoreException subtype taking an optional message that defaults to empty.
 */
package com.fenletor.mezzo.sharedClient.exceptions

class SystemResourcesException(message: String = ""): MezzoCoreException(message)
