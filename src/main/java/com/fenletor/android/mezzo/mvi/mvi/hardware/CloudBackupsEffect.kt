/*
 * Closed set of one-shot effects: a UiText message and three dialog requests, one of which carries
 * a backup id.
 */
package com.fenletor.android.mezzo.mvi.mvi.hardware

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

sealed interface CloudBackupsEffect {

    /**
     * Overrides UiTextContainer's message with the constructor value.
     */
    class ShowMessage(override val message: UiText) : CloudBackupsEffect, UiTextContainer

    data object ShowCreateBuckupWarningDialog: CloudBackupsEffect

    data object ShowRestoreSuccessDialog: CloudBackupsEffect

    class ShowRestoreBackupWarningDialog(val buckupId: Int): CloudBackupsEffect
}
