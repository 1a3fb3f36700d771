/*
 * RestoreModeException subclass for NVM write failures, with an optional message.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

internal class WriteNVMException(message: String = "") : RestoreModeException(message)
