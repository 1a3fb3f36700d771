/*
 * Base activity that, for subclasses using the connection, asks for connection permissions on
 * creation and then emits readiness. It also mirrors full-sync progress into a progress dialog.
 * Sync state and one-shot sync effects come from an injected view model and are handled while the
 * activity is started. Callbacks passed to runSyncAll are kept until a success or termination
 * effect consumes them. A failure either offers a retry that reuses those callbacks or shows a
 * toast.
 */
package com.fenletor.android.mezzo.mvp.view.activity.base

import android.os.Bundle
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.sync.FullSyncService
import com.fenletor.android.mezzo.sync.dialog.FullSyncDialog
import com.fenletor.android.mezzo.sync.viewModel.FullSyncEffect
import com.fenletor.android.mezzo.sync.viewModel.FullSyncViewModel
import com.fenletor.android.mezzo.sync.viewModel.SyncState
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.LogOutManager
import com.fenletor.android.mezzo.utils.apppermissions.connectionGroup
import com.fenletor.android.mezzo.utils.apppermissions.isConnectionPermissionGranted
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.android.mezzo.utils.rx.permissions.RxPermissions

import io.reactivex.rxjava3.subjects.BehaviorSubject

import org.koin.android.ext.android.inject

abstract class BaseConnectionActivity : BaseActivity(), ILoggable {

    /**
     * A BehaviorSubject replays its latest value to late subscribers. Here it only ever receives
     * true, once permissions are resolved, whether or not they were granted.
     */
    protected var isAppReadyForConnect: BehaviorSubject<Boolean> =
        BehaviorSubject.create<Boolean>()

    /**
     * Subclasses that override this to false skip the permission check, so readiness is never
     * emitted.
     */
    protected open val isUseConnect = true
    private val syncViewModel: FullSyncViewModel by inject()
    private val syncDialog: FullSyncDialog = FullSyncDialog()
    /**
     * Keeps repeated matching SyncFailed effects from stacking retry dialogs while one is already
     * open.
     */
    private var isErrorDialogShowing = false
    /**
     * One-shot callback. It is cleared after it runs so that a later sync started without
     * callbacks does not fire it again.
     */
    private var syncOnSyncedSuccessfully: (() -> Unit)? = null
    private var syncOnSyncTerminated: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isUseConnect) {
            checkLocationPermissions {
                isAppReadyForConnect.onNext(true)
            }
        }

        // State and effects are collected in separate coroutines because each collect suspends and
        // would block the other.
        launchWhenStartedRepeated {
            syncViewModel.syncProgressState.collect {
                processSyncState(it)
            }
        }

        launchWhenStartedRepeated {
            syncViewModel.syncSideEffect.collect {
                processSyncEffect(it)
            }
        }
    }

    private fun processSyncEffect(effect: FullSyncEffect) {
        when (effect) {
            is FullSyncEffect.SyncFailed -> {
                showRetrySyncDialog(effect.error.message)
            }

            FullSyncEffect.SyncSuccess -> {
                syncOnSyncedSuccessfully?.invoke()
                syncOnSyncedSuccessfully = null
            }

            FullSyncEffect.SyncTerminated -> {
                syncOnSyncTerminated?.invoke()
                syncOnSyncTerminated = null
            }
        }
    }

    /**
     * The first in-process state shows the dialog, and the same call then fills its step text and
     * progress. Both are updated only when the dialog is visible and stepRes is non-null.
     */
    private fun processSyncState(syncState: SyncState) {
        if (syncState.isInProcess) {
            if (!syncDialog.isShowing) {
                syncDialog.show(this)
            }
        } else {
            if (syncDialog.isShowing) {
                syncDialog.cancel()
            }
        }
        if (syncDialog.isShowing && syncState.stepRes != null) {
            syncDialog.stepText = getString(syncState.stepRes)
            syncDialog.progress = syncState.progress
        }
    }

    override fun onResume() {
        super.onResume()
        // The logout manager and the hub full-sync callback are registered only while the activity
        // is resumed. onPause removes them again.
        LogOutManager.registerManager(this)
        addLFullSyncRequiredCallback()
    }

    override fun onPause() {
        super.onPause()
        LogOutManager.unregisterManager()
        HubManager.onFullSyncRequiredCallback = null
    }

    /**
     * Callbacks are stored before the work starts. A second call before the first sync finishes
     * replaces them.
     */
    fun runSyncAll(onDataSynced: (() -> Unit)? = null, onTerminate: (() -> Unit)? = null) {
        syncOnSyncTerminated = onTerminate
        syncOnSyncedSuccessfully = onDataSynced
        FullSyncService.startWork(this)
    }

    private fun addLFullSyncRequiredCallback() {
        // The hub-triggered sync passes no callbacks, which clears any pending ones. runOnUiThread
        // makes runSyncAll run on the main thread.
        HubManager.onFullSyncRequiredCallback = {
            runOnUiThread { runSyncAll() }
        }
    }


    /**
     * onResolveStatus runs even when permission is denied or the request fails. If permission is
     * already granted, it runs immediately with no dialog.
     */
    private fun checkLocationPermissions(onResolveStatus: () -> Unit) {
        if (isConnectionPermissionGranted(this)) {
            onResolveStatus()
            return
        }
        MaterialDialog(this).show {
            cancelOnTouchOutside(false)
            maxWidth(R.dimen.location_tip_dialog_width)
            customView(R.layout.dialog_location_permission_tip)
            positiveButton {
                // The permission request starts only from the positive button. Outside touches
                // cannot dismiss the tip dialog.
                RxPermissions(this@BaseConnectionActivity).requestEachCombined(*connectionGroup).autoSubscribe(
                    { permission ->
                        if (permission.granted) {
                            log("Location Permission granted")
                        } else {
                            log("Location Permissions denied")
                        }
                        onResolveStatus()
                    }, error = { err ->
                        log("Can't check location permissions", err)
                        onResolveStatus()
                    })
            }
        }
    }

    private fun showRetrySyncDialog(errorMessage: String?) {

        // Only a failure to switch into sync mode offers a retry; other errors just show a toast
        if (errorMessage != null && errorMessage == "Failed to set the Sync mode"
            && !isErrorDialogShowing
        ) {
            // Retry restarts the sync with the still-pending callbacks. Cancelling discards them,
            // so neither success nor termination handlers will run.
            isErrorDialogShowing = true
            MaterialDialogHelper.showTwoBtnDialog(
                this,
                R.string.error,
                btn1text = R.string.error_sync_started,
                onPositive = {
                    it.cancel()
                    isErrorDialogShowing = false
                    runSyncAll(syncOnSyncedSuccessfully, syncOnSyncTerminated)
                },
                onNegative = {
                    it.cancel()
                    isErrorDialogShowing = false
                    syncOnSyncedSuccessfully = null
                    syncOnSyncTerminated = null
                }
            )
        } else {
            // This is also reached for a matching failure while the retry dialog is already
            // showing.
            Toast.makeText(this, R.string.settings_mezzo_total_sync_failed, Toast.LENGTH_SHORT)
                .show()
        }

    }
}
