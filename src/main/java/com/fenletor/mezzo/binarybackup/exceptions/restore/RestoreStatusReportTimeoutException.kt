/*
 * RestoreModeException subclass for a timed-out status report, separate from
 * SocketTimeoutException.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

internal class RestoreStatusReportTimeoutException(message: String = "") : RestoreModeException(message)
