/*
 * Closed set of effects whose only member shows a UiText message.
 */
package com.fenletor.android.mezzo.mvi.mvi.hardware

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface UserCloudActivityEffect {

    class ShowMessage(val message: UiText) : UserCloudActivityEffect
}
