/*
 * Declares a MezzoCoreException subtype; the parent's cause stays null because none is passed.
 */
package com.fenletor.mezzo.sharedClient.exceptions

class NoRouteToHostException(message: String = ""): MezzoCoreException(message)
