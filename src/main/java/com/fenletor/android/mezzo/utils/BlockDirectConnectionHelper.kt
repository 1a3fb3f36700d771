package com.fenletor.android.mezzo.utils

import com.fenletor.android.mezzo.preferences

/** A developer switch (a preference) that keeps the connection to the hub going through the cloud. */
object BlockDirectConnectionHelper {
    private const val KEY_BLOCK_DIRECT_CONNECTION = "key_block_direct_connection"

    fun isDirectConnectionBlocked(): Boolean = preferences.getBoolean(KEY_BLOCK_DIRECT_CONNECTION, false)
}
