package com.fenletor.android.mezzo.scenes.element.data

import android.os.Parcelable

/**
 * Colour data that can be converted to core channel colours.
 * @see ChannelColours
 */
sealed interface MezzoChannelColour: Parcelable {
    /**
     * Implementations must also be Parcelable, since this interface extends it.
     */
    fun toCoreColor(): ChannelColours
}
