/*
 * Parcelable cold-white action colour that puts its value in the second of the five ChannelColours
 * slots.
 */
package com.fenletor.android.mezzo.scenes.element.data

import kotlinx.parcelize.Parcelize

@Parcelize
data class WhiteColdActionColour(override val value: Int): WhiteActionColour {
    override fun toCoreColor(): ChannelColours {
        return ChannelColours(0, value, 0, 0, 0)
    }
}
