/*
 * Drives the cloud backup screen by keeping a state flow of the backup list and a loading
 * indicator, plus a channel of one-time effects such as messages and dialogs. At creation it
 * starts copying every backup list emitted by the backups use case into the state. Each action
 * runs in its own coroutine on the injected dispatcher. Create and restore take two steps: the
 * pressed action only checks the connection and asks for confirmation, and the confirmed action
 * runs the use case. Restore progress and completion come back through an inner handler that
 * updates the same state and effect channel.
 */
package com.fenletor.android.mezzo.mvi.viewModel.hardware

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.mvi.mvi.hardware.CloudBackupsAction
import com.fenletor.android.mezzo.mvi.mvi.hardware.CloudBackupsEffect
import com.fenletor.android.mezzo.mvi.mvi.hardware.CloudBackupsUiState
import com.fenletor.android.mezzo.mvi.mvi.hardware.IsLoading
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.CreateBinaryBackupUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.GetBinaryBackupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.RefreshBinaryBackupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.binaryBackup.RestoreFromBackupUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.binarybackup.restore.BinaryRestoreFileProgress
import com.fenletor.mezzo.binarybackup.restore.IRestoreOutputHandler
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class CloudBackupsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val clientProvider: ClientProvider,
    private val refreshBinaryBackupsUseCase: RefreshBinaryBackupsUseCase,
    private val getBinaryBackupUseCase: GetBinaryBackupsUseCase,
    private val createBackupUseCase: CreateBinaryBackupUseCase,
    private val restoreUseCase: RestoreFromBackupUseCase,
) : ViewModel(), ILoggable {

    /**
     * The backup list stays empty until the collector started in init delivers its first value.
     */
    private val _state = MutableStateFlow(CloudBackupsUiState(emptyList(), null))
    internal val state: StateFlow<CloudBackupsUiState> = _state.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * effect. receiveAsFlow hands each effect to exactly one collector, so an effect is not
     * replayed to a later collector.
     */
    private val _effect = Channel<CloudBackupsEffect>()
    internal val effect: Flow<CloudBackupsEffect> = _effect.receiveAsFlow()

    init {
        // This collection lasts as long as viewModelScope. Each emission replaces only buckupsList
        // and keeps whatever loading indicator is currently set.
        viewModelScope.launch(dispatcher) {
            getBinaryBackupUseCase.getBackupsFlow().collect { backups ->
                _state.update { oldState ->
                    oldState.copy(
                        buckupsList = backups,
                    )
                }
            }
        }
    }

    fun processAction(action: CloudBackupsAction) {
        // Every call launches a separate coroutine, so two actions can run at the same time.
        // Nothing orders their state updates against each other.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is CloudBackupsAction.RunSync -> {
                    runSync()
                }

                // This only decides which dialog or message to show. The backup itself starts only
                // when CreateBackupConfirmed arrives.
                CloudBackupsAction.AddBackupPressed -> {
                    checkConnectionForBackup()
                }

                CloudBackupsAction.CreateBackupConfirmed -> {
                    createBackup()
                }

                is CloudBackupsAction.RestoreBackupPressed -> {
                    checkConnectionForRestore(action.backupId)
                }

                is CloudBackupsAction.RestoreBackupConfirmed -> {
                    startRestoreFromBackup(action.buckupId)
                }
            }
        }
    }

    /**
     * Sets the restoring indicator, runs the restore, reports any thrown error as a message, and
     * then clears the indicator. A successful restore shows no dialog here; the success dialog
     * comes from the handler's notifyFinished.
     */
    private suspend fun startRestoreFromBackup(backupId: Int) {
        _state.update { oldState ->
            oldState.copy(isLoading = IsLoading.RestoringDevice())
        }

        // Cancellation is rethrown, any other error becomes a failure result
        val result = try {
            // While this call runs, the handler's progress callbacks can keep replacing isLoading
            // with step and percentage values.
            restoreUseCase.startRestore(backupId, RestoreOutputHandler())
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Rethrowing keeps a cancelled viewModelScope from being shown to the user as a failed
            // restore.
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { e ->
            log("Restore from backup with id:$backupId error", e)
            _effect.send(
                CloudBackupsEffect.ShowMessage(
                    UiText.fromThrowable(e, R.string.unknown_error)
                )
            )
        }

        // The indicator is cleared on both success and failure, once the use case call has
        // returned or thrown.
        _state.update { oldState ->
            oldState.copy(isLoading = null)
        }
    }

    /**
     * Refreshes the backup list from the remote side. The new list is expected to come back
     * through the flow collected in init, not through this call.
     */
    private suspend fun runSync() {
        _state.update { oldState ->
            oldState.copy(isLoading = IsLoading.PleaseWait())
        }

        val result = try {
            refreshBinaryBackupsUseCase.refreshBackups()
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { e ->
            log("Sync binary backups error", e)
            _effect.send(
                CloudBackupsEffect.ShowMessage(
                    UiText.fromThrowable(e, R.string.unknown_error)
                )
            )
        }
        _state.update { oldState ->
            oldState.copy(isLoading = null)
        }
    }

    private suspend fun createBackup() {
       _state.update { oldState ->
            oldState.copy(isLoading = IsLoading.CreatingBackup())
        }

       val result = try {
            // The callback's fraction is multiplied by 100 and truncated, so 0.425 becomes 42.
            // Each callback replaces the CreatingBackup indicator with ChangeBackupProgress.
            createBackupUseCase.createBinaryBackup() { progress: Double ->
                _state.update { oldState ->
                    oldState.copy(isLoading = IsLoading.ChangeBackupProgress(
                        progress = (progress * 100).toInt()
                    ))
                }
            }
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
       // Unlike sync and restore, this shows a fixed failure string instead of text built from the
       // throwable.
       result.exceptionOrNull()?.let {
            log("Create backup error", it)
            _effect.send(
                CloudBackupsEffect.ShowMessage(
                    UiText.StringResource(R.string.backup_restore_backup_failed)
                )
            )
        }

       _state.update { oldState ->
            oldState.copy(isLoading = null)
        }
    }



    private suspend fun checkConnectionForRestore(backupId: Int) {
       // Restore is offered only when clientProvider reports a direct connection. Otherwise the
       // user gets an error message and no dialog.
       if (clientProvider.isDirect) {
           // The backup id goes into the dialog so that the confirmation can send it back as
           // RestoreBackupConfirmed.
           _effect.send(CloudBackupsEffect.ShowRestoreBackupWarningDialog(backupId))
       } else {
           _effect.send(
               CloudBackupsEffect.ShowMessage(
                   UiText.StringResource(R.string.backup_restore_error_direct_connection_required)
               )
           )
       }
    }

    private suspend fun checkConnectionForBackup() {
       // Backup creation uses the same direct-connection rule as restore.
       if (clientProvider.isDirect) {
           _effect.send(CloudBackupsEffect.ShowCreateBuckupWarningDialog)
       } else {
           _effect.send(
               CloudBackupsEffect.ShowMessage(
                   UiText.StringResource(R.string.backup_restore_error_direct_connection_required)
               )
           )
       }
    }

    /**
     * An inner class, so its callbacks can reach the view model's state, effect channel, scope and
     * dispatcher.
     */
    private inner class RestoreOutputHandler: IRestoreOutputHandler {
        override fun notifySwitchedToRestoreMode() {

        }

        /**
         * These callbacks are not suspend functions, so sending to the channel needs its own
         * coroutine in viewModelScope.
         */
        override fun notifyFatalError(message: String) {
            viewModelScope.launch(dispatcher) {
                _state.update { oldState ->
                    oldState.copy(isLoading = null)
                }
                _effect.send(
                    CloudBackupsEffect.ShowMessage(
                        UiText.StringResource(R.string.backup_restore_restore_failed)
                    )
                )
            }
        }

        /**
         * Clears the indicator and shows the success dialog. This can happen before or after
         * startRestoreFromBackup clears the indicator itself.
         */
        override fun notifyFinished() {
            viewModelScope.launch(dispatcher) {
                _state.update { oldState ->
                    oldState.copy(isLoading = null)
                }
                _effect.send(
                    CloudBackupsEffect.ShowRestoreSuccessDialog
                )
            }
        }

        /**
         * Reports step FIRST.ordinal + 1 of entries.size steps. For example, with two entries this
         * shows step 1 of 2 while the file uploads.
         */
        override fun notifyZWaveFileProgress(progress: BinaryRestoreFileProgress) {
            _state.update { oldState ->
                oldState.copy(isLoading = IsLoading.ChangeRestoreProgress(
                    step = RestoreFromBackupUseCase.BinaryRestoreStep.FIRST.ordinal + 1,
                    size = RestoreFromBackupUseCase.BinaryRestoreStep.entries.size,
                    progress = calculateProgressForRestore(progress.dataSent, progress.fileSize)
                ))
            }
        }

        /**
         * Same as the file progress above, but labelled as step SECOND.ordinal + 1, for example
         * step 2 of 2.
         */
        override fun notifyMezzoFileProgress(progress: BinaryRestoreFileProgress) {
            _state.update { oldState ->
                oldState.copy(isLoading = IsLoading.ChangeRestoreProgress(
                    step = RestoreFromBackupUseCase.BinaryRestoreStep.SECOND.ordinal + 1,
                    size = RestoreFromBackupUseCase.BinaryRestoreStep.entries.size,
                    progress = calculateProgressForRestore(progress.dataSent, progress.fileSize)
                ))
            }
        }

        /**
         * Converting to Double avoids integer division, which would give 0 until the transfer
         * finished. For example, 512 of 2048 bytes gives 0.25, which becomes 25.
         */
        private fun calculateProgressForRestore(progress: Int, total: Int): Int {
            return ((progress.toDouble() / total) * 100).toInt()
        }

    }

}
