/*
 * RestoreModeException subclass for CRC mismatches, with an optional message.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

internal class RestoreCRCMismatchException(message: String = "") : RestoreModeException(message)
