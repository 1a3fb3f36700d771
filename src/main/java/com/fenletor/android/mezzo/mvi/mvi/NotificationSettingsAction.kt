/*
 * User intents for notification settings: reload them, or save the settings object given.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.dto.NotificationSettingsDto

sealed interface NotificationSettingsAction {
    object Refresh : NotificationSettingsAction
    class SaveSettings(val settings: NotificationSettingsDto) : NotificationSettingsAction
}
