/*
 * Sends the alert text by SMS to a list of contacts, resends it every five minutes, and tracks
 * each contact's result through a broadcast it registers for itself. distributeAlertMessage
 * registers the receiver and starts a loop on an IO coroutine scope that asks SmsBuilder for the
 * text and sends it, split into parts, to every contact. Each part carries a pending broadcast
 * naming its contact and part index. onReceive records a contact's result when its last part
 * reports back, posts a notification listing all statuses, and calls unregister once no contact is
 * left WAITING. The send loop and onReceive share the statuses map and touch it under its lock.
 */
package com.fenletor.android.mezzo.androidService.alert

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.telephony.SmsManager

import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.model.Contact
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.notify

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Class should send the given message with the given parameters (please see the key parameters below) to contract numbers and collect the status of the message sending.
 * Waits the result of sending every sms and notifies results with a notification.
 * Provides custom broadcast and should handle it.
 * should be able to cancel its work by calling @unregister()
 */
class SmsSender : BroadcastReceiver(), ILoggable {

    /**
     * The setters pass location and address on to smsBuilder, so the next message built uses them.
     */
    var location: Location? = null
        set(value) {
            field = value
            smsBuilder.location = value
        }
    var address: String = ""
        set(value) {
            field = value
            smsBuilder.address = value
        }

    private val smsBuilder: SmsBuilder = SmsBuilder()
    /**
     * Keyed by contact: every contact is reset to WAITING on each send round, and onReceive
     * updates it. Access it under synchronized(statuses).
     */
    internal val statuses: HashMap<Contact, SmsStatus> = HashMap()
    /**
     * Created on first use: from Android 12 (S) the system service is requested, and older
     * versions use the default manager.
     */
    private val smsManager: SmsManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            appContext.getSystemService(SmsManager::class.java)
        } else {
            SmsManager.getDefault()
        }
    }
    /**
     * Runs both the resend loop and the receive handling, so cancelling it in unregister stops
     * both.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)


    fun distributeAlertMessage(contacts: List<Contact>) {
        // From Android 13 (TIRAMISU) the flag form is used; RECEIVER_NOT_EXPORTED keeps other
        // apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(
                this, IntentFilter(ACTION_RECEIVE_SMS_RESULT), Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            appContext.registerReceiver(this, IntentFilter(ACTION_RECEIVE_SMS_RESULT))
        }
        sendSmsSeries(contacts)
    }

    /**
     * should be able to stop sending messages ASAP
     * Should stop monitoring for users' SMS sending statuses
     * Should stop sending further SMS messages including possible retry
     * Should release all resources
     */
    fun unregister() {
        try {
            // Cancelling the scope ends the loop in sendSmsSeries. unregisterReceiver throws if
            // the receiver is not registered, for example on a second call; the catch only logs
            // that.
            coroutineScope.cancel(CancellationException("SmsSender has been unregistered"))
            appContext.unregisterReceiver(this)
        } catch (ignore: Exception) {
            log("unregister error: ${ignore.message}")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The result code and its text are read here, during onReceive, before the work moves into
        // the coroutine.
        val code = resultCode
        val resultText = resultMessage()
        coroutineScope.launch {
            synchronized(statuses) {
            context?.apply {
                intent?.apply {
                    val contactId = getLongExtra(KEY_CONTACT_ID, -1)
                    val part = getIntExtra(KEY_PART_IDX, -1)//start 0
                    val partSize = getIntExtra(KEY_PART_SIZE, -1)
                    val isSmsSent = code == Activity.RESULT_OK
                    // Evaluated again below once the last part has updated this contact's status.
                    var allSmsStatusReceived = noWaitingSms()

                    // Only the report for a contact's last part sets its status; with partSize 3,
                    // that is part index 2. If the extras are missing, both values default to -1,
                    // 0 does not equal -1, and nothing is recorded.
                    if (part + 1 == partSize) {
                        findContact(contactId)?.let { contact -> statuses[contact] = SmsStatus.fromBoolean(isSmsSent) }
                        notifySmsStatuses()
                        allSmsStatusReceived = noWaitingSms()
                        // Once every contact has a result, the receiver is removed and the resend
                        // loop is stopped.
                        if (allSmsStatusReceived) unregister()
                    }

                    log("onReceive: Contact id: $contactId Part: ${part + 1}/$partSize Message: $resultText")
                    log("onReceive: allSmsStatusReceived: $allSmsStatusReceived")
                }
            }
            }
        }
    }


    /*Should compose an SMS alert message based on the current Mezzo app settings and the user's location
    * Should iterate the list of users and send the SMS to each user*/
    private fun sendSmsSeries(contacts: List<Contact>) {
        coroutineScope.launch {
            // Builds and sends a fresh message, then sleeps five minutes, and repeats until the
            // scope is cancelled.
            while (coroutineScope.isActive) {
                smsBuilder.buildMessage { sendSms(it, contacts) }
                Thread.sleep(ALERT_SMS_FREQUENCY)
            }
        }
    }

    private fun sendSms(message: String, contacts: List<Contact>) {
        val parts = smsManager.divideMessage(message)
        synchronized(statuses) {
            // Each round starts over: old results are dropped and every contact waits again.
            statuses.clear()
            contacts.forEach { contact ->
                statuses[contact] = SmsStatus.WAITING
                sendSms(contact, parts)
            }
        }
    }

    /**
     * Reads the receiver's current resultCode, so the text only has meaning while onReceive runs.
     */
    internal fun resultMessage() = when (resultCode) {
        Activity.RESULT_OK -> "OK"
        SmsManager.RESULT_ERROR_GENERIC_FAILURE -> "Generic failure cause"
        SmsManager.RESULT_ERROR_RADIO_OFF -> "Radio is turned off"
        SmsManager.RESULT_ERROR_NULL_PDU -> "No pdu provided"
        SmsManager.RESULT_ERROR_NO_SERVICE -> "Service is currently unavailable"
        else -> "Unknown error"
    }

    /**
     * A linear search over the current round's contacts; returns null if the id is not among them.
     */
    internal fun findContact(id: Long) = statuses.keys.firstOrNull { it.id == id }

    internal fun notifySmsStatuses() {
        val message = StringBuilder()
        // Produces one "name - STATUS" line per contact.
        statuses.keys.forEach { state ->
            message.append("${state.name} - ${statuses[state]},\n")
        }
        if (message.isNotEmpty()) {
            message.setLength(message.length - 2) //drop last ',' and '\n'
            notify(
                title = "Mezzo health alert sms status",
                text = message.toString(),
                tag = NotificationTag.HEALTH_SMS_STATUS
            )
        }
    }

    private fun sendSms(contact: Contact, parts: ArrayList<String>) {
        val sentIntents = arrayListOf<PendingIntent>()
        // Builds one sent intent per part, in the same order as parts, so each part reports back
        // separately.
        parts.indices.forEach { idx ->
            val broadcastIntent: Intent = buildIntent(contact, idx, parts.size).setPackage(appContext.packageName)
            sentIntents.add(buildPendingIntent(contact, idx, broadcastIntent))
        }
        smsManager.sendMultipartTextMessage(contact.phoneNumber, null, parts, sentIntents, arrayListOf())
    }

    private fun buildPendingIntent(contact: Contact, idx: Int, broadcastIntent: Intent) =
        PendingIntent.getBroadcast(
            appContext, buildRequestCode(contact, idx), broadcastIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

    /**
     * Keeps pending intents distinct per contact and part: contact id 3 with part 1 gives 30001.
     * The contact id must be non-null.
     */
    private fun buildRequestCode(
        contact: Contact,
        idx: Int
    ) = (contact.id!! * REQUEST_CODE_KEY + idx).toInt()

    private fun buildIntent(
        contact: Contact,
        idx: Int,
        size: Int
    ) = Intent(ACTION_RECEIVE_SMS_RESULT).also {
        it.putExtra(KEY_CONTACT_ID, contact.id!!)
        it.putExtra(KEY_PART_IDX, idx)
        it.putExtra(KEY_PART_SIZE, size)
    }

    /**
     * This is also true when statuses is empty.
     */
    internal fun noWaitingSms() =
        !statuses.values.any { it == SmsStatus.WAITING }

    companion object {
        private val ALERT_SMS_FREQUENCY = TimeUnit.MINUTES.toMillis(5)
        const val KEY_PART_SIZE = "part_size"
        const val KEY_PART_IDX = "part"
        const val KEY_CONTACT_ID = "contact_idx"
        const val ACTION_RECEIVE_SMS_RESULT = "Action"
        private const val REQUEST_CODE_KEY = 10_000
    }

}
