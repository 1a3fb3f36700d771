/*
 * Open base for restore errors, extending MezzoCoreException without a cause parameter.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

open class RestoreModeException(message: String = "") : MezzoCoreException(message)
