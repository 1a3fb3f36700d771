/*
 * Condition data pairing a number with a full set of channel colours.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class ZWaveChannelConditionData(
    val number: Int,
    val channels: ChannelColours
): ConditionData
