/*
 * Final MezzoCoreException subtype for exhausted system resources, carrying only a message.
 */
package com.fenletor.mezzo.sharedCore.exceptions

class SystemResourcesException(message: String = "") : MezzoCoreException(message)
