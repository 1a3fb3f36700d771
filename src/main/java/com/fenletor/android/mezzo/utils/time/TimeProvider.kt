package com.fenletor.android.mezzo.utils.time

interface TimeProvider {
    /** The current time as milliseconds since the epoch. */
    val epochMilliseconds: Long
}

class TimeProviderImpl : TimeProvider {
    override val epochMilliseconds: Long get() = System.currentTimeMillis()
}
