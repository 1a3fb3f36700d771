/*
 * Routes tab destinations from any thread to a NavController tied to a lifecycle. navigate sends
 * each destination into a rendezvous channel from a background scope, and the collector started by
 * attachToLifecycle dispatches it. Most tabs navigate directly. The camera tab reads the stored
 * camera app package off the main thread, then either broadcasts a launch request or opens camera
 * settings.
 */
package com.fenletor.android.mezzo.utils.navigation

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import com.fenletor.android.mezzo.MainGraphDirections
import com.fenletor.android.mezzo.feature.cameraSettings.ICameraSettingsStorage
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class TabNavigatorImpl(
    backgroundDispatcher: CoroutineDispatcher,
    private val cameraAppLauncher: CameraAppLauncher,
    private val cameraSettingsStorage: ICameraSettingsStorage
) : TabNavigator, ILoggable {

    /**
     * Background scope owned by this object, separate from any UI lifecycle.
     */
    private val scope = CoroutineScope(backgroundDispatcher)
    /**
     * Rendezvous channel: each send suspends until a collector takes the value, so requests made
     * before attachToLifecycle wait instead of being dropped.
     */
    private val navigationState = Channel<Destination>()

    override fun attachToLifecycle(
        lifecycleScope: LifecycleCoroutineScope,
        navController: NavController
    ) {
        // The collector lives as long as lifecycleScope. Calling this again adds another
        // collector, and each destination goes to only one of them.
        lifecycleScope.launch {
            navigationState.receiveAsFlow()
                .collect {
                    processNavigation(it, navController)
                }
        }
    }

    override fun navigate(destination: Destination) {
        // Launching keeps this call non-blocking even though the send suspends.
        scope.launch {
            navigationState.send(destination)
        }
    }

    private fun processNavigation(destination: Destination, navController: NavController) {
        when(destination) {
            Destination.Camera -> processCamerasClick(navController)
            Destination.Devices -> navController.safeNavigate(MainGraphDirections.toDevicesFragment())
            is Destination.Energy -> navController.safeNavigate(MainGraphDirections.toEnergyFragment())
            Destination.Health -> navController.safeNavigate(MainGraphDirections.toHealthFragment())
            Destination.Scenes -> navController.safeNavigate(MainGraphDirections.toScenesFragment())
            Destination.Security -> navController.safeNavigate(MainGraphDirections.toSecurityFragment())
        }
    }

    /**
     * Storage is read on the background scope, so the lifecycle collector is not held up.
     */
    private fun processCamerasClick(navController: NavController) {
        scope.launch {
            val selectedCameraApp: Result<String?> = try {
                Result.Success(cameraSettingsStorage.getSelectedCameraAppPackage())
            } catch (e: Throwable) {
                // Cancellation must propagate to the coroutine
                if (e is CancellationException) {
                    throw e
                }
                Result.Failure(e)
            }
            // A stored package starts that app; null means none is chosen, so camera settings
            // open.
            if (selectedCameraApp is Result.Success) {
                val appPackage = selectedCameraApp.result
                if (appPackage != null) {
                    cameraAppLauncher.launch(appPackage)
                } else {
                    // NavController must be used on the main thread, but this coroutine runs on
                    // the background dispatcher.
                    withContext(Dispatchers.Main) {
                        navController.safeNavigate(MainGraphDirections.toCameraSettingsFragment())
                    }
                }
            }
            // A failed read skips navigation and is only logged.
            selectedCameraApp.exceptionOrNull()?.let {
                log("Can't get selected camera app", it)
            }
        }
    }

    /**
     * setPackage limits delivery to receivers in this app, with the chosen package carried as an
     * extra.
     */
    class CameraAppLauncher(private val context: Context) {

        fun launch(appPackage: String) {
            context.sendBroadcast(Intent(NAVIGATION_LAUNCH_CAMERA_APP)
                .putExtra(NAVIGATION_CAMERA_APP_PACKAGE, appPackage)
                .setPackage(context.packageName))
        }

        companion object {
            const val NAVIGATION_LAUNCH_CAMERA_APP = "LAUNCH_CAMERA_APP"
            const val NAVIGATION_CAMERA_APP_PACKAGE = "NAVIGATION_CAMERA_APP_PACKAGE"
        }
    }

}
