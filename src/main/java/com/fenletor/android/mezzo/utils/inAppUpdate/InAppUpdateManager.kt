/*
 * Drives Play in-app updates for one screen. register checks for an update and, in flexible mode,
 * listens for the download to finish. resume looks again for an update that is already downloaded,
 * and unregister detaches the listener. When a download is done, the owner's callback gets a
 * lambda that installs it, so the owner decides when the app restarts. The listener's attach and
 * detach both depend on lastUpdateType, so register and unregister are meant to be called in
 * pairs.
 */
package com.fenletor.android.mezzo.utils.inAppUpdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateManager(
    context: Context,
    private val onUpdateDownloadedCallback: (() -> Unit) -> Unit,
) {

    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(context) }
    /**
     * Created lazily once, so every checkForUpdate call reuses this same info result rather than
     * querying again.
     */
    private val appUpdateInfoTask: Task<AppUpdateInfo> by lazy { appUpdateManager.appUpdateInfo }
    /**
     * Decides both whether the install listener is attached and which update flow checkForUpdate
     * asks for.
     */
    private var lastUpdateType: Int = AppUpdateType.FLEXIBLE
    private val installStateUpdatedListener =
        InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                // completeUpdate is handed to the owner as a lambda instead of running here.
                onUpdateDownloadedCallback { appUpdateManager.completeUpdate() }
            }
        }

    fun register(resultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        if (lastUpdateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateUpdatedListener)
        }

        checkForUpdate(resultLauncher)
    }

    /**
     * Queries fresh info instead of the cached task, so a download that finished while the
     * listener was off still reaches the callback.
     */
    fun resume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                onUpdateDownloadedCallback {
                    appUpdateManager.completeUpdate()
                }
            }
        }
    }

    fun unregister() {
        // Uses the same condition as register, so it removes only a listener that register would
        // have attached.
        if (lastUpdateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
    }

    private fun checkForUpdate(resultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdateInfoTask.addOnSuccessListener { info ->
            val isUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

            // Any type other than FLEXIBLE or IMMEDIATE counts as not allowed, and then no flow
            // starts.
            val isUpdateAvailableForType =
                when (lastUpdateType) {
                    AppUpdateType.FLEXIBLE -> {
                        info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    }
                    AppUpdateType.IMMEDIATE -> {
                        info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    }
                    else -> false
                }

            if (isUpdateAvailable && isUpdateAvailableForType) {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    resultLauncher,
                    AppUpdateOptions.newBuilder(lastUpdateType).build(),
                )
            }
        }
    }
}
