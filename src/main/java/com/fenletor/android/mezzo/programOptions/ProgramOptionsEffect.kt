/*
 * One-shot screen effects; the only one shows a UiText message.
 */
package com.fenletor.android.mezzo.programOptions

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface ProgramOptionsEffect {
    data class ShowMessage(val message: UiText) : ProgramOptionsEffect
}
