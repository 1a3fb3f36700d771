/*
 * Open base for backup errors, extending MezzoCoreException with an optional message and cause.
 */
package com.fenletor.mezzo.binarybackup.exceptions

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

open class BinaryBackupException(message: String = "", cause: Throwable? = null) : MezzoCoreException(message, cause)
