/*
 * Minimal TwrDeviceState that has only an id, a name and an icon, with no value field.
 */
package com.fenletor.android.mezzo.devicesList.model

data class SimpleTwr(
        override val modelId: Long,
        override val name: String,
        override val icon: Int
) : TwrDeviceState
