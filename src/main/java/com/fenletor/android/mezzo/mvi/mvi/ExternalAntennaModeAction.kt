/*
 * Intents for the external antenna mode screen: reload, or pick a mode by its integer code.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface ExternalAntennaModeAction {
    data object Refresh : ExternalAntennaModeAction
    data class SelectMode(val code: Int) : ExternalAntennaModeAction
}
