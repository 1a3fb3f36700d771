/*
 * Holds one numbered configuration parameter with its size and default value.
 */
package com.fenletor.android.mezzo.model.devices.zw

data class DefaultConfigParam(
    val number: Int,
    val size: Int,
    val value: Int
)
