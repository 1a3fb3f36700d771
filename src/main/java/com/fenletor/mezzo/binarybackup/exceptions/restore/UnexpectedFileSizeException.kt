/*
 * Extends MezzoCoreException directly, so RestoreModeException handlers do not catch it.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

internal class UnexpectedFileSizeException(message: String = "") : MezzoCoreException(message)
