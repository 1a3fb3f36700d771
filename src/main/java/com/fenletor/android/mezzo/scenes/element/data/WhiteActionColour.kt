package com.fenletor.android.mezzo.scenes.element.data

import kotlin.math.round

sealed interface WhiteActionColour : MezzoChannelColour {
    /**
     * For example, value 128 gives percent 50 (128 / 2.55 ≈ 50.2), and 255 gives 100.
     */
    val value: Int

    // Maps the 0..255 value to a 0..100 percentage
    val percent: Int
        get() = round(value / 2.55).toInt()
}
