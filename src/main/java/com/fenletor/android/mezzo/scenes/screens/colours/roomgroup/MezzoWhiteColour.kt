/*
 * Names the two white tones available, warm and cold.
 */
package com.fenletor.android.mezzo.scenes.screens.colours.roomgroup

enum class MezzoWhiteColour {
    WARM,
    COLD,
}
