/*
 * Closed hierarchy of loading states in which each class passes a string resource id, with an
 * overridable default, to the private base constructor. Because the constructor is private, only
 * these nested classes can extend it.
 */
package com.fenletor.android.mezzo.mvi.mvi.hardware

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R

sealed class IsLoading private constructor(val messageRes: Int) {

    /**
     * Only this variant and ChangeRestoreProgress carry a numeric progress value, and no range is
     * checked on it.
     */
    class ChangeBackupProgress(
        @StringRes messageRes: Int = R.string.backup_restore_backup_progress,
        val progress: Int
    ) : IsLoading(messageRes)

    /**
     * step and size sit alongside progress here, and no relation between the three is enforced.
     */
    class ChangeRestoreProgress(
        @StringRes
        messageRes: Int = R.string.backups_activity_binary_restore_progress_text,
        val step: Int,
        val size: Int,
        val progress: Int
    ) : IsLoading(messageRes)

    class RestoringDevice(
        @StringRes
        messageRes: Int = R.string.backups_activity_restore_progress_dialog_text
    ) : IsLoading(messageRes)

    class CreatingBackup(
        @StringRes
        messageRes: Int = R.string.backups_activity_backup_progress_dialog_text
    ) : IsLoading(messageRes)

    class PleaseWait(
        @StringRes
        messageRes: Int = R.string.wizard_dialog_please_wait
    ) : IsLoading(messageRes)


}
