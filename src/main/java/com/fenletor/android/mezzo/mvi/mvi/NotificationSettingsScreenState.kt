/*
 * Notification settings screen state; the default is not loading, with thirteen false flags passed
 * by position.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.dto.NotificationSettingsDto

data class NotificationSettingsScreenState(
    val isLoading: Boolean = false,
    val settings: NotificationSettingsDto = NotificationSettingsDto(
        false, false, false, false, false, false, false, false, false, false, false, false, false
    )
)
