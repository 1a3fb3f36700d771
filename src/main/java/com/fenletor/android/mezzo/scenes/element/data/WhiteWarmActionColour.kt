/*
 * Parcelable warm-white action colour that puts its value in the first ChannelColours slot and
 * zeroes the other four.
 */
package com.fenletor.android.mezzo.scenes.element.data

import kotlinx.parcelize.Parcelize

@Parcelize
data class WhiteWarmActionColour(override val value: Int): WhiteActionColour {
    override fun toCoreColor(): ChannelColours {
        return ChannelColours(value, 0, 0, 0, 0)
    }
}
