/*
 * Immutable render state for the MyHealth screen, replaced as a whole on each change. mapImage is
 * nullable, so the view must cope with no drawable.
 */
package com.fenletor.android.mezzo.mvi.mvi

import android.graphics.drawable.Drawable
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

data class MyHealthUiState(
    val remindersButton: ItemState,
    val contactsButton: ItemState,
    val mapImage: Drawable?,
    val title: UiText,
    val isLoading: Boolean,
    val isSimpleView: Boolean,
    val alarmButton: AlertBtnState,
    val cancelButton: AlertBtnState,
)
