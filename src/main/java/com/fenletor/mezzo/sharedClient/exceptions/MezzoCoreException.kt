/*
 * Root exception type for this hierarchy, forwarding its message and optional cause to Exception,
 * and open so the other types can extend it.
 */
package com.fenletor.mezzo.sharedClient.exceptions

open class MezzoCoreException(message: String = "", cause: Throwable? = null): Exception(message, cause)
