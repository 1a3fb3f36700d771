package com.fenletor.mezzo_core.model

import java.util.Date

/**
 * Hub time in the hub's byte format with its offset in hours; the native getTime fills it in.
 */
class D8D16MezzoTime @JvmOverloads constructor(
    @JvmField var timestamp: D8D16Timestamp = D8D16Timestamp(),
    @JvmField var offset: Double = 0.0
) {
    fun toDate(): Date = Date(timestamp.millis)

    override fun toString(): String = "D8D16MezzoTime(timestamp=${toDate()}, offset=$offset)"
}
