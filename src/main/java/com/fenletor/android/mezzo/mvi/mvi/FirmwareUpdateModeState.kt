/*
 * Immutable firmware update mode screen state; its defaults mean no reboot timer, dialog or
 * post-reboot check, so callers need pass only items and the refresh flag.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

data class FirmwareUpdateModeState(
    val items: List<SimpleCheckedItem>,
    val isRefreshing: Boolean,
    val restRebootTimerTime: Int = 0,
    val isRebootDialogShowing: Boolean = false,
    val isCheckingAfterReboot: Boolean = false
)
