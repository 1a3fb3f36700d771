/*
 * Five channel levels, narrowed to one MezzoChannelColour kind or read as RGB.
 */
package com.fenletor.android.mezzo.scenes.element.data

data class ChannelColours(
    val whiteWarm: Int,
    val whiteCold: Int,
    val red: Int,
    val green: Int,
    val blue: Int
) {
    /**
     * Order matters: all zeros gives WhiteWarmActionColour(0); e.g. (0,5,0,0,0) gives
     * WhiteColdActionColour(5), (0,0,1,2,3) gives RGB, and any white mixed with another nonzero
     * channel throws.
     */
    fun toMezzoColour(): MezzoChannelColour {
        if (whiteCold == 0 && red == 0 && green == 0 && blue == 0) {
            return WhiteWarmActionColour(whiteWarm)
        }
        if (whiteWarm == 0 && red == 0 && green == 0 && blue == 0) {
            return WhiteColdActionColour(whiteCold)
        }
        if (whiteWarm == 0 && whiteCold == 0) {
            return RgbActionColour(red, green, blue)
        }

        error("Wrong color state: whiteWarm = ${whiteWarm}, whiteCold = $whiteCold, red = $red, green = $green, blue = $blue")
    }

    /**
     * Ignores both white channels.
     */
    fun toMezzoRgbColor(): RgbActionColour = RgbActionColour(red, green, blue)

    companion object {
        val empty = ChannelColours(0, 0, 0, 0, 0)
    }
}
