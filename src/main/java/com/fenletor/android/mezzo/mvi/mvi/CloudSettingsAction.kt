/*
 * Singleton intents sent once the user approves account deletion or logout.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface CloudSettingsAction {
    object ApproveDeleteAccount : CloudSettingsAction
    object ApproveLogout : CloudSettingsAction
}
