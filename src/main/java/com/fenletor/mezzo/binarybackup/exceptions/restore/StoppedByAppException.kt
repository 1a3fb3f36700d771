/*
 * RestoreModeException subclass for a restore stopped by the app.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

internal class StoppedByAppException(message: String = "") : RestoreModeException(message)
