/*
 * One-off effects the MyHealth screen emits for the view to carry out: a permission check,
 * dialogs, a location lookup, or an error message as UiText.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface MyHealthSideEffect {
    object CheckSmsPermission : MyHealthSideEffect
    object ShowContactDialog : MyHealthSideEffect
    object ShowCancelAlarmDialog : MyHealthSideEffect
    object ShowWarningConnectionDialog : MyHealthSideEffect
    object DefineLocation : MyHealthSideEffect
    class ShowErrorMessage(val message: UiText) : MyHealthSideEffect
}
