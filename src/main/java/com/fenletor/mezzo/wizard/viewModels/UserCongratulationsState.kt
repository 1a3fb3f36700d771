/*
 * Display data for the congratulations screen: texts, an image resource id and whether finishing
 * is allowed.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

data class UserCongratulationsState(
    val title: UiText,
    val message: UiText,
    val imageResId: Int,
    val isFinishButtonEnabled: Boolean,
)
