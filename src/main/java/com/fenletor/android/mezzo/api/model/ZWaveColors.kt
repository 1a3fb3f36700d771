/*
 * Five colour channel values; each defaults to 0, so callers may set only some.
 */
package com.fenletor.android.mezzo.api.model

data class ZWaveColors(
    val whiteWarm : Int = 0,
    val whiteCold : Int = 0,
    val red : Int = 0,
    val green : Int = 0,
    val blue : Int = 0
)
