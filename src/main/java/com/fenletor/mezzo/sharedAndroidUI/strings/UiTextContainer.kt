/*
 * Implemented by types that carry a UiText message, which assertUiTexts unwraps.
 */
package com.fenletor.mezzo.sharedAndroidUI.strings

interface UiTextContainer {
    val message: UiText
}
