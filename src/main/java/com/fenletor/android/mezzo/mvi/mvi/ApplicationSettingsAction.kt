/*
 * Sealed action type with a single object case requesting an app cache clean.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface ApplicationSettingsAction {
    data object CleanAppCache: ApplicationSettingsAction
}
