/*
 * Declares a MezzoCoreException subtype, distinct from the JVM's SecurityException despite the
 * shared simple name.
 */
package com.fenletor.mezzo.sharedClient.exceptions

class SecurityException(message: String = ""): MezzoCoreException(message)
