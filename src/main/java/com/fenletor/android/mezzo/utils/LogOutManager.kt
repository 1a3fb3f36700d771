/*
 * Coordinates forced logout. The logout calls store a Reason in shared preferences, then call a
 * callback that registerManager builds around the current activity. If the reason has a message,
 * the callback shows a one-button warning dialog first; otherwise it goes straight to
 * selectDestination. selectDestination runs cleanup on a coroutine scope built from the injected
 * dispatcher, and in the MainScreen and SplashScreen branches it then restarts the app at the
 * target activity. When that work is not cancelled, every branch ends by clearing the stored flag,
 * so a logout cut short by process death is replayed the next time an activity registers.
 */
package com.fenletor.android.mezzo.utils

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.WorkManager
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.api.connection.ConnectionCommand
import com.fenletor.android.mezzo.isAppLaunched
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.activity.SplashScreenActivity
import com.fenletor.android.mezzo.utils.cleanup.ICleanUpManager
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.android.mezzo.workers.AlertWorker
import com.fenletor.android.mezzo.workers.FusedLocationWorker
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.concurrent.CancellationException

object LogOutManager : KoinComponent, ILoggable {

    /**
     * Preference key holding the pending Reason's enum name, which registerManager reads back
     * through Reason.getFromName.
     */
    private const val LOG_OUT_PREF_KEY = "LOG_OUT_PREF_KEY"

    private val dispatcher: CoroutineDispatcher = get()
    /**
     * selectDestination launches on this scope, so the blocking cleanup calls and the activity
     * calls in the branches run on the injected dispatcher.
     */
    private val scope = CoroutineScope(dispatcher)

    private val cleanUpManager: ICleanUpManager = get()

    private val preferences: SharedPreferences = get()

    private val workManager: WorkManager = get()

    /**
     * Pending logout reason, or null when none. Each assignment goes to preferences first: a
     * Reason stores its name and null removes the key.
     */
    private var isLogOutRequired: Reason? = null
        private set(value) {
            if (value != null) {
                preferences.edit { putString(LOG_OUT_PREF_KEY, value.name) }
            } else {
                preferences.edit { remove(LOG_OUT_PREF_KEY) }
            }
            field = value
        }

    /**
     * Set by registerManager and cleared by unregisterManager. While it is null, the logout calls
     * only record the flag.
     */
    private var onLogoutRequiredCallback: ((Reason) -> Unit)? = null

    /**
     * The lambda captures this activity and uses it for the dialog, finishAffinity and
     * startActivity until the next registration or unregisterManager replaces it.
     */
    fun registerManager(activity: Activity) {
        onLogoutRequiredCallback = {
            val navigateTo = it.navigateTo
            it.message?.let { uiText ->
                activity.runOnUiThread {
                    // The let yields the Unit from runOnUiThread, which is non-null, so the elvis
                    // branch runs only when message is null. With a message, navigation waits for
                    // the dialog button.
                    MaterialDialogHelper.showOneBtnDialog(
                        ctx = activity,
                        title = R.string.titles_warning,
                        message = uiText.asString(activity),
                        onClick = { selectDestination(navigateTo, activity) }
                    )
                }
            } ?: selectDestination(navigateTo, activity)
        }

        // Reloads the flag only when isAppLaunched() is true. A missing or unknown stored name
        // gives null, and the setter then removes the key. Example: a stored "ACCOUNT_DELETED"
        // becomes Reason.ACCOUNT_DELETED, and the callback shows its dialog.
        if (isAppLaunched()) {
            isLogOutRequired =
                Reason.getFromName(preferences.getString(LOG_OUT_PREF_KEY, null))
        }

        // The local copy allows a smart cast, since the property is a mutable var.
        val isLogoutRequired = isLogOutRequired
        if (isLogoutRequired != null) {
            onLogoutRequiredCallback?.invoke(isLogoutRequired)
        }
    }

    fun unregisterManager() {
        onLogoutRequiredCallback = null
    }

    /**
     * The flag is stored before the callback runs. With no activity registered, only the flag is
     * kept, and the next registerManager replays it.
     */
    fun logout(reason: Reason) {
        // Queues the disconnect command before the flag is set and the callback runs.
        ClientFacade.addCommand(ConnectionCommand.DISCONNECT)

        log("Logout required. Reason: $reason")
        // set logout flag to get logout destination after unexpected app termination
        isLogOutRequired = reason
        onLogoutRequiredCallback?.invoke(reason)
    }

    /**
     * Takes the same flag-then-callback steps as logout, but does not queue DISCONNECT.
     */
    fun logoutWithoutDisconnect(reason: Reason) {
        log("Logout without disconnect required. Reason: $reason")
        // set logout flag to get logout destination after unexpected app termination
        isLogOutRequired = reason
        onLogoutRequiredCallback?.invoke(reason)
    }

    private fun selectDestination(logoutDestination: LogoutDestination, activity: Activity) {
        scope.launch(dispatcher) {
            // The when is exhaustive over the sealed LogoutDestination, so adding a destination
            // forces a new branch here.
            when (logoutDestination) {
                is LogoutDestination.MainScreen ->
                    cleanAppDataAndNavigateToMainScreen(logoutDestination, activity)

                LogoutDestination.SplashScreen ->
                    cleanAppDataAndNavigateToSplashScreen(activity)

                is LogoutDestination.None -> {
                    cleanHubRelatedData(logoutDestination)
                    // The flag is cleared even when cleanHubRelatedData returned early because the
                    // hub was null.
                    isLogOutRequired = null
                }
            }
        }
    }

    /**
     * Cleanup failures are only logged. Navigation to MainActivity happens either way.
     */
    private fun cleanAppDataAndNavigateToMainScreen(
        logOutInfo: LogoutDestination.MainScreen,
        activity: Activity
    ) {

        val dbCleanResult: Result<Unit> =
            try {
                // Only with this flag set are the workers stopped and the current hub's cache
                // cleared. SECOND_USER_DELETED_FROM_CURRENT_HUB sets it to true; with false, only
                // navigation happens.
                if (logOutInfo.isDeleteCurrentHubRequired) {
                    AlertWorker.stopAlarm(workManager)
                    FusedLocationWorker.stopWork(workManager)
                    cleanUpManager.clearCacheCurrentHubAndRelatedModels().await()
                }
                Result.Success(Unit)
            } catch (e: Throwable) {
                // cancellation is propagated, not reported as a failure
                if (e is CancellationException) throw e
                Result.Failure(e)
            }

        if (dbCleanResult is Result.Success) {
            log("Clean App cache success")
        }
        dbCleanResult.exceptionOrNull()?.let {
            log("Clean App cache error", it)
        }

        // finishAffinity closes the activities in this task before the new one starts. setPackage
        // limits the intent to this app.
        activity.finishAffinity()
        activity.startActivity(
            Intent(activity, MainActivity::class.java).setPackage(activity.packageName)
        )
        // The flag is cleared only after navigation starts. A cancellation rethrown above leaves
        // it stored for replay.
        isLogOutRequired = null
        log("[navigate to] -> MainActivity")
    }

    private fun cleanAppDataAndNavigateToSplashScreen(activity: Activity) {
        val cleanResult: Result<Unit> =
            try {
                // blockingAwait blocks the dispatcher thread. If onLogout throws, stopAlarm and
                // stopWork are skipped and the failure is only logged.
                cleanUpManager.onLogout().blockingAwait()
                AlertWorker.stopAlarm(workManager)
                FusedLocationWorker.stopWork(workManager)
                Result.Success(Unit)
            } catch (e: Throwable) {
                // cancellation is propagated, not reported as a failure
                if (e is CancellationException) throw e
                Result.Failure(e)
            }

        if (cleanResult is Result.Success) {
            log("Clean App data success")
        }
        cleanResult.exceptionOrNull()?.let {
            log("Clean App data error", it)
        }

        activity.finishAffinity()
        activity.startActivity(
            Intent(activity, SplashScreenActivity::class.java)
                .putExtra("is_launch_form_app", true)
                .setPackage(activity.packageName)
        )
        isLogOutRequired = null
        log("[navigate to] -> SplashScreenActivity")
    }

    /**
     * Logs and returns when the hub or its id is null. SECOND_USER_DELETED is built with
     * None(null), so this path is taken unless its mutable hub is set first.
     */
    private fun cleanHubRelatedData(logOutInfo: LogoutDestination.None) {
        val hubId = logOutInfo.hub?.id
        if (hubId == null) {
            log("Cannot clean hub related data: hub undefined")
            return
        }

        val dbCleanResult: Result<Unit> =
            try {
                cleanUpManager.clearHubRelatedModels(hubId = hubId).await()
                Result.Success(Unit)
            } catch (e: Throwable) {
                // cancellation is propagated, not reported as a failure
                if (e is CancellationException) throw e
                Result.Failure(e)
            }

        if (dbCleanResult is Result.Success) {
            log("Clean hub related data success")
        }
        dbCleanResult.exceptionOrNull()?.let {
            log("Clean hub related data failure", it)
        }
    }

    /**
     * Chooses which cleanup and navigation selectDestination performs.
     */
    sealed interface LogoutDestination {

        object SplashScreen : LogoutDestination

        class MainScreen(val isDeleteCurrentHubRequired: Boolean) : LogoutDestination

        class None(var hub: Mezzo?) : LogoutDestination
    }

    /**
     * A null message skips the dialog, and navigateTo picks the selectDestination branch. Enum
     * names are persisted, so renaming a constant makes any stored value unreadable; getFromName
     * then returns null.
     */
    enum class Reason(internal val message: UiText?, internal val navigateTo: LogoutDestination) {

        ACCOUNT_BLOCKED(message = null, LogoutDestination.SplashScreen),

        AUT_TOKEN_IS_BROKEN(
            message = UiText.StringResource(R.string.messages_incorrect_authorization_auth_token),
            LogoutDestination.SplashScreen
        ),

        REFRESH_TOKEN_IS_BROKEN(
            message = UiText.StringResource(R.string.messages_incorrect_authorization_refresh_token),
            LogoutDestination.SplashScreen
        ),

        SECOND_USER_DELETED_FROM_CURRENT_HUB(
            message = UiText.StringResource(R.string.logged_out_msg),
            LogoutDestination.MainScreen(isDeleteCurrentHubRequired = true)
        ),

        SECOND_USER_DELETED(
            message = null,
            LogoutDestination.None(null)
        ),

        ACCOUNT_DELETED(
            message = UiText.StringResource(R.string.account_deleted_msg),
            LogoutDestination.SplashScreen
        ),

        APP_CONFIG_BROKEN(
            message = UiText.StringResource(R.string.errors_app_config_broken),
            navigateTo = LogoutDestination.SplashScreen
        );

        companion object {
            // returns null when no entry has the given name
            fun getFromName(name: String?): Reason? =
                entries.firstOrNull { it.name == name }
        }
    }
}
