/*
 * Registers geofences again off the main thread for two broadcast actions. onReceive ignores other
 * actions, keeps the broadcast alive with goAsync, and on an IO coroutine re-registers the
 * geofences and then restarts location monitoring. Any throwable is logged, and finish always
 * runs.
 */
package com.fenletor.android.mezzo.feature.geofences.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceSensitivitySettingsUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.ReactivateGeofencesUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Registers the stored geofences with Play services again: after a reboot (which drops them) and
 * when the user taps the "cannot monitor geofences" notification.
 */
class StartGeofencesMonitoringReceiver : BroadcastReceiver(), KoinComponent, ILoggable {

    private val reactivateGeofencesUseCase: ReactivateGeofencesUseCase by inject()
    private val sensitivitySettingsUseCase: GeofenceSensitivitySettingsUseCase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns at once, without goAsync.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED && intent.action != ACTION_REACTIVATE_MONITORING) return
        // goAsync keeps the broadcast pending after onReceive returns, until finish is called in
        // the finally block.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                reactivateGeofencesUseCase.reactivateOnBackground()
                // This runs only if the reactivation above returned, so a failure there skips it.
                sensitivitySettingsUseCase.reactivateLocationMonitoring()
            } catch (e: Throwable) {
                log("Geofences reactivation failed", e)
            } finally {
                pendingResult.finish()
            }
        }
    }

    companion object {
        /**
         * The notification's intent must carry this exact action, or onReceive ignores it.
         */
        const val ACTION_REACTIVATE_MONITORING = "com.fenletor.mezzo.android.REACTIVATE_MONITORING"
    }
}
