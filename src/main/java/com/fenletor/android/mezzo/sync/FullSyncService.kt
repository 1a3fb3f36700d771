/*
 * Runs a full data sync as a foreground service and shows its progress in a notification.
 * startWork starts the service. onCreate posts an indeterminate notification and promotes the
 * service to the foreground. onStartCommand runs the injected use case on an IO coroutine with two
 * callbacks: one redraws the notification at each step, and the other stops the service. onDestroy
 * resets the use case and cancels the coroutine job.
 */
package com.fenletor.android.mezzo.sync

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import com.fenletor.android.mezzo.sync.useCases.FullSyncUseCaseImpl
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.apppermissions.isNotificationsPermissionGranted
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.NotifyLevel
import com.fenletor.android.mezzo.utils.pushes.createNotify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FullSyncService : LifecycleService(), KoinComponent, ILoggable {

    companion object {

        private const val NOTIFICATION_ID = 700199

        fun startWork(context: Context) {
            val intent = Intent(context, FullSyncService::class.java)

            // From API 26 the service must call startForeground soon after startForegroundService,
            // which onCreate does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startForegroundService(intent)
            else
                context.startService(intent)
        }
    }

    private val hubProvider by inject<HubProvider>()

    private val useCase by inject<FullSyncUseCaseImpl>()

    /**
     * Because this is a SupervisorJob, a failing sync coroutine does not cancel the job or its
     * sibling coroutines.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * This is built once per service instance and falls back to "Device" when the hub is null.
     */
    private val notificationTitle = "Syncing data with the ${hubProvider.hub?.name ?: "Device"}"

    class SyncNotificationData(
            val progress: Int,
            val stepResId: Int
    )

    override fun onCreate() {
        super.onCreate()

        val notification = createNotify(
            title = notificationTitle,
            text = "Please wait...",
            level = NotifyLevel.DEFAULT,
            true,
            tag = NotificationTag.SYNC_SERVICE
        ).setProgress(0, 0, true)
            .build()

        /**
         * From API 29 the data-sync foreground type is passed explicitly.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else
            startForeground(NOTIFICATION_ID, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Each onStartCommand call launches another sync coroutine in the same scope.
        scope.launch {
            log("Full sync started")
            useCase.startSync(
                    doOnStepCallback = updateNotification(),
                    doOnFinishCallback = {
                        log("Full sync finished")
                        stopSelf()
                    }
            )
        }

        // START_STICKY asks the system to recreate the service if it is killed, and onStartCommand
        // then runs again with a null intent.
        return START_STICKY
    }

    /**
     * Progress is out of 100, so a value of 40 shows a 40% bar. Without notification permission
     * the step is dropped silently.
     */
    private fun updateNotification(): (data: SyncNotificationData) -> Unit = { data ->
        if (isNotificationsPermissionGranted(applicationContext)) {
            val notification = createNotify(
                title = notificationTitle,
                text = "Step: ${getString(data.stepResId).replaceFirstChar { it.uppercase() }}",
                level = NotifyLevel.DEFAULT,
                true,
                tag = NotificationTag.SYNC_SERVICE
            ).setProgress(100, data.progress, false)
             .build()

            with(NotificationManagerCompat.from(applicationContext)) {
                // Reusing NOTIFICATION_ID replaces the foreground notification instead of adding a
                // second one.
                notify(NOTIFICATION_ID, notification)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The use case is reset before the job is cancelled.
        useCase.reset()

        job.cancel()
    }
}
