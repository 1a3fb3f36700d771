/*
 * RestoreModeException subclass for out-of-order addresses; its message defaults to empty.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

internal class AddressOutOfOrderException(message: String = "") : RestoreModeException(message)
