/*
 * RestoreModeException subclass for restore status failures, with an optional message.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

internal class RestoreStatusException(message: String = "") : RestoreModeException(message)
