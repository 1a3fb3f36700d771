/*
 * One-off effects for that screen: show an error by string resource id, or leave the screen.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface ExternalAntennaModeEffect {
    data class ShowError(val messageResId: Int) : ExternalAntennaModeEffect
    data object NavigateBack : ExternalAntennaModeEffect
}
