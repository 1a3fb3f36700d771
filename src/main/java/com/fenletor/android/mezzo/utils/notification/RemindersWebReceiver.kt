/*
 * Handles the broadcast from a reminder notification's action: it clears the reminder notification
 * and sends the chosen status for the reminder id to the server on a background thread.
 * answerIntent builds the PendingIntent that carries the id and the status name as extras, and
 * onReceive reads them back by the same keys. goAsync keeps the broadcast alive until the request
 * ends.
 */
package com.fenletor.android.mezzo.utils.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.api.requester.requesters.SimApiRequester
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.cleanNotify
import kotlin.concurrent.thread

/**
 * Sends the answer to a pill reminder that the user gave on the reminder's notification.
 */
class RemindersWebReceiver : BroadcastReceiver(), ILoggable {

    enum class RemindersStatus(@StringRes val title: Int) {
        TAKEN(R.string.reminders_taken),
        SKIPPED(R.string.reminders_skipped)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val eid = intent.getStringExtra(EXTRA_EID) ?: return
        // The status travels as its enum name. An absent or unknown name drops the broadcast and
        // leaves the notification in place.
        val status = RemindersStatus.entries.firstOrNull { it.name == intent.getStringExtra(EXTRA_STATUS) } ?: return
        cleanNotify(NotificationTag.REMINDERS)
        // goAsync lets the network call outlive onReceive. finish in the finally block releases
        // the broadcast whether the call succeeds or throws.
        val pending = goAsync()
        thread {
            try {
                SimApiRequester().getReminders(eid, status)
            } catch (e: Exception) {
                log("Can't answer reminder $eid", e)
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        private const val EXTRA_EID = "eid"
        private const val EXTRA_STATUS = "status"

        /**
         * The request code is the status ordinal, so TAKEN and SKIPPED get separate
         * PendingIntents. Because of FLAG_UPDATE_CURRENT, a later call with the same status
         * replaces the extras of the earlier one.
         */
        fun answerIntent(eid: String, status: RemindersStatus): PendingIntent = PendingIntent.getBroadcast(
            appContext,
            status.ordinal,
            Intent(appContext, RemindersWebReceiver::class.java).putExtra(EXTRA_EID, eid).putExtra(EXTRA_STATUS, status.name),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
