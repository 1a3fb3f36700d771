/*
 * RestoreModeException subclass for length errors; its message defaults to empty.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

internal class LengthException(message: String = "") : RestoreModeException(message)
