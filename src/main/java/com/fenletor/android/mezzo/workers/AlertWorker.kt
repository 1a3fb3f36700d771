/*
 * Runs a medical alert as a WorkManager job. After a five-second wait it starts collecting
 * location and address into the SMS sender. On the first pass of its loop it sends the alert to
 * the hub and, when allowed, texts the contacts. It then republishes an "activated" progress value
 * every five seconds until the work stops, and cleanup cancels the collectors, unregisters the SMS
 * sender and clears the health notification. The companion enqueues the work under a unique name
 * with KEEP, so starting it while one is pending or running does nothing, and cancels it by tag.
 */
package com.fenletor.android.mezzo.workers

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.androidService.alert.SmsSender
import com.fenletor.android.mezzo.api.requester.core.ICoreSocketRequester
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.configuration.configurationProvider
import com.fenletor.android.mezzo.configuration.IGuiConfigurationProvider
import com.fenletor.android.mezzo.helper.AlertHelper
import com.fenletor.android.mezzo.model.Contact
import com.fenletor.android.mezzo.mvi.useCase.MyHealthLocationUseCase
import com.fenletor.android.mezzo.mvp.model.contacts.repository.IContactsRepository
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.NotifyLevel
import com.fenletor.android.mezzo.utils.pushes.cleanNotify
import com.fenletor.android.mezzo.utils.pushes.createNotify
import com.fenletor.mezzo.sharedCore.utils.Result as CoreResult
import com.fenletor.mezzo.sharedCore.utils.onFailure
import com.fenletor.mezzo.sharedCore.utils.onSuccess

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Worker that can send to hub alert and contains other info about sending
 * an alert.
 */
class AlertWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent, ILoggable {

    private val coreRequester: ICoreSocketRequester = get()
    private val contactsRepository: IContactsRepository = get()
    private val userProvider: UserProvider = get()
    /**
     * Built here rather than injected; the location and address setters below push values into
     * this instance so outgoing messages can include them.
     */
    private val smsSender: SmsSender = SmsSender()
    private val backgroundDispatcher: CoroutineDispatcher = get()

    private var location: Location? = null
    private var address: String = ""
    private val locationUseCase: MyHealthLocationUseCase = get()
    private var addressJob: Job? = null
    private var locationJob: Job? = null
    /**
     * Limits hub and SMS sending to one pass per run; disableAlarm resets it.
     */
    private var isFirstCall = true
    /**
     * Holds the contacts chosen in scheduleAlarm so enableAlarm can hand them to the SMS sender.
     */
    private var contactList: ArrayList<Contact> = ArrayList()

    override suspend fun doWork(): ListenableWorker.Result {
        withContext(backgroundDispatcher) {
            try {
                // Every run waits five seconds before subscribing or sending anything.
                delay(ALERT_DELAY)
                subscribeOnLocation()
                subscribeOnAddress()
                // The loop ends only when the work is stopped; cancellation usually surfaces as an
                // exception from delay and goes through the catch block instead.
                while (!isStopped) {
                    if (isFirstCall) {
                        isFirstCall = false
                        setProgress(workDataOf(KEY_OUTPUT_ALARM_STATUS to OUTPUT_DATA_ALARM_ACTIVATED))
                        tryToScheduleAlarm()
                    } else {
                        setProgress(workDataOf(KEY_OUTPUT_ALARM_STATUS to OUTPUT_DATA_ALARM_ACTIVATED))
                    }
                    // The five-second tick sets how often the activated status is republished, and
                    // so how soon a hub-error status is overwritten.
                    delay(TimeUnit.SECONDS.toMillis(5))
                }
            } catch (t: Throwable) {
                // Cleanup runs on any throwable, including the cancellation caused by stopAlarm,
                // and rethrowing keeps the cancellation or failure visible to WorkManager.
                disableAlarm()
                throw t
            }
            // Reached only when the loop sees isStopped without an exception being thrown.
            disableAlarm()
        }
        return ListenableWorker.Result.success()
    }

    /**
     * WorkManager can ask for this when running expedited work as a foreground service. On
     * UPSIDE_DOWN_CAKE and later the special-use service type is passed too.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = createNotification()
        // The same notification id is used here and in scheduleAlarm, so both paths show a single
        // notification.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(ALERT_NOTIFICATION_ID, notification)
        } else {
            ForegroundInfo(
                ALERT_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        }
    }

    private suspend fun tryToScheduleAlarm() {
        val needToSendSms = isNeedToSendSms()
        val isPermissionGranted = isSmsPermissionGranted()
        // Contacts are loaded if either check passes, but enableAlarm texts only when both pass.
        // For example, with a SMARTLINK configuration and the permission granted, contacts are
        // fetched but no SMS is sent.
        if (!needToSendSms && !isPermissionGranted) {
            scheduleAlarm(emptyList())
        } else {
            scheduleAlarm(getContactList())
        }
    }

    private suspend fun scheduleAlarm(contacts: List<Contact>) {

        // Replaces the previous contents rather than appending, so a repeat schedule does not
        // duplicate recipients.
        contactList.clear()
        contactList.addAll(contacts)

        // The worker is promoted to a foreground service only when AlertHelper allows alarm
        // notifications.
        if (AlertHelper.isNotifyAlarms()) {
            withContext(Dispatchers.Main) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    setForeground(ForegroundInfo(ALERT_NOTIFICATION_ID, createNotification()))
                } else {
                    setForeground(
                        ForegroundInfo(
                            ALERT_NOTIFICATION_ID,
                            createNotification(),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                        )
                    )
                }
            }
        }
        enableAlarm()
    }

    private suspend fun enableAlarm() {
        setProgress(workDataOf(KEY_OUTPUT_ALARM_STATUS to OUTPUT_DATA_ALARM_ACTIVATED))
        val result: CoreResult<BaseResponse> = try {
            CoreResult.Success(coreRequester.medical())
        } catch (e: Throwable) {
            // Rethrown so that stopping the work is not recorded as a failed hub request.
            if (e is CancellationException) throw e
            CoreResult.Failure(e)
        }
        result
            .onSuccess {
                log("Successfully sent medical alert to the hub.")
            }
            .onFailure {
                log("Can't send alert", it)
                // This error status lasts only until the next loop tick writes the activated value
                // again.
                setProgress(workDataOf(KEY_OUTPUT_ALARM_STATUS to OUTPUT_DATA_ALARM_SEND_TO_HUB_ERROR))
            }
        // Both are checked again here because the permission can change after tryToScheduleAlarm
        // ran.
        if (isSmsPermissionGranted() && isNeedToSendSms()) {
            smsSender.distributeAlertMessage(contactList)
        }
    }

    /**
     * Works when alarm has been off!
     */
    private fun disableAlarm() {
        log("disableAlarm")
        // Resetting the flag lets a later pass of this same worker instance send again.
        isFirstCall = true
        locationJob?.cancel()
        addressJob?.cancel()
        smsSender.unregister()
        cleanNotify(NotificationTag.HEALTH)
    }

    private fun isSmsPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.SEND_SMS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True for every app configuration except SMARTLINK.
     */
    private fun isNeedToSendSms() =
        configurationProvider.guiConfiguration.appConfiguration != IGuiConfigurationProvider.AppConfiguration.SMARTLINK

    private suspend fun getContactList(): List<Contact> {
        var contacts: List<Contact> = emptyList()
        // On failure the failure is logged and the empty list is returned, so the alert still goes
        // to the hub with no SMS recipients.
        contactsRepository.getContactListResult()
            .onSuccess {
                contacts = it
            }.onFailure {
                log("Can't get contact list", it)
            }
        return contacts
    }

    private fun createNotification(): Notification {
        // Falls back to a fixed label when there is no user or no preferred name.
        val prefName = userProvider.sphereUser?.preferredName ?: "Unknown user"
        val text = appContext.getString(R.string.option_send_health_alert_message, prefName)

        return createNotify(
            text,
            level = NotifyLevel.HIGH,
            onGoing = true,
            tag = NotificationTag.HEALTH,
            autoCancel = false
        ).build()
    }

    private fun subscribeOnLocation() {
        // This scope is not tied to the worker, so the collector keeps running until disableAlarm
        // cancels the job.
        locationJob = CoroutineScope(backgroundDispatcher).launch {
            locationUseCase.locationFlow.collect {
                setLocation(it)
            }
        }
    }

    private fun subscribeOnAddress() {
        addressJob = CoroutineScope(backgroundDispatcher).launch {
            locationUseCase.addressFlow.collect {
                setAddress(it)
            }
        }
    }

    /**
     * Keeps the worker's copy and the SMS sender's copy in step.
     */
    private fun setLocation(location: Location?) {
        this.location = location
        smsSender.location = location
    }

    private fun setAddress(address: String) {
        this.address = address
        smsSender.address = address
    }


    companion object : ILoggable {

        /**
         * Progress key that observers read to get one of the two status values below.
         */
        const val KEY_OUTPUT_ALARM_STATUS = "KEY_OUTPUT_ALARM_STATUS"

        const val OUTPUT_DATA_ALARM_ACTIVATED = "ALARM_ACTIVATED"
        const val OUTPUT_DATA_ALARM_SEND_TO_HUB_ERROR = "ALARM_SEND_TO_HUB_ERROR"

        /**
         * Fixed id shared by both foreground paths so they update the same notification.
         */
        private const val ALERT_NOTIFICATION_ID = 700195
        const val ALERT_WORK_TAG = "ALERT_WORK_TAG"

        /**
         * Name of a global [OneTimeWorkRequest] that must be executed one time.
         */
        private const val WORK_NAME = "ALERT_WORK_NAME"

        private const val ALERT_DELAY = 5000L


        fun startAlarm(workManager: WorkManager) {
            log("startAlarm")
            // Requests expedited execution and falls back to ordinary work when the app's
            // expedited quota is used up.
            val workRequest = OneTimeWorkRequest.Builder(AlertWorker::class.java)
                .addTag(ALERT_WORK_TAG)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            workManager.beginUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, workRequest).enqueue()
        }

        fun stopAlarm(workManager: WorkManager) {
            log("stopAlarm")
            // Cancels by tag, which interrupts the loop in doWork and runs its cleanup path.
            workManager.cancelAllWorkByTag(ALERT_WORK_TAG)
        }


    }
}
