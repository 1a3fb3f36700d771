/*
 * RestoreModeException subclass for oversized offsets, with an optional message.
 */
package com.fenletor.mezzo.binarybackup.exceptions.restore

internal class OffsetOversizeException(message: String = "") : RestoreModeException(message)
