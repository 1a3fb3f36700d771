/*
 * Closed set of actions: three singletons without data and two restore actions that each carry an
 * integer backup id.
 */
package com.fenletor.android.mezzo.mvi.mvi.hardware

sealed interface CloudBackupsAction {

    data object RunSync : CloudBackupsAction

    data object AddBackupPressed : CloudBackupsAction

    data object CreateBackupConfirmed : CloudBackupsAction

    class RestoreBackupPressed(val backupId: Int) : CloudBackupsAction

    class RestoreBackupConfirmed(val buckupId: Int): CloudBackupsAction
}
