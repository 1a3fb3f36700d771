/*
 * Routes a push's string map by its numeric "code" to one handler per push type. handlePush looks
 * up the code, turns the map into the matching push class with one shared deserializer, and calls
 * the handler. Most handlers find the hub by serial, then log out, update the user role, pass a
 * hub event on, or post a notification. All state sits in the companion object, so pushes are
 * handled without an instance.
 */
package com.fenletor.android.mezzo.fcm

import android.app.PendingIntent
import android.content.Intent
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.fcm.push.BasePush
import com.fenletor.android.mezzo.fcm.push.ChangeUserTypePush
import com.fenletor.android.mezzo.fcm.push.EventPush
import com.fenletor.android.mezzo.fcm.push.RemindersPush
import com.fenletor.android.mezzo.fcm.push.SignOutPush
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.types.UserType
import com.fenletor.android.mezzo.protocol.events.HubEventSource
import com.fenletor.android.mezzo.protocol.events.parser.HubEventCatcher
import com.fenletor.android.mezzo.useCases.AccountActivationAlertHelper
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.LogOutManager
import com.fenletor.android.mezzo.utils.bundle.PushDataDeserializer
import com.fenletor.android.mezzo.utils.bundle.converters.RawPacketConverter
import com.fenletor.android.mezzo.utils.notification.RemindersWebReceiver
import com.fenletor.android.mezzo.utils.pushes.NotificationTag
import com.fenletor.android.mezzo.utils.pushes.NotifyLevel
import com.fenletor.android.mezzo.utils.pushes.notify
import com.fenletor.mezzo_core.model.EventData
import java.util.Date

/**
 * Reads a push's data (FCM or the developer options' manual push) by its "code" and hands it on:
 * hub events to the event catcher, texts to notifications, account and user changes to the
 * managers that handle them.
 */
class FcmPushHandler {

    /**
     * Implementing ILoggable here gives the companion's functions log().
     */
    companion object : ILoggable {

        /**
         * Each code is compared against the integer in the push's "code" entry. A value matching
         * none of them falls to the null branch of handlePush.
         */
        enum class PushCodes(val code: Int) {
            ALERT(1),
            EVENTS(2),
            MULTIHUB(3),
            REMINDERS(4),
            SIGN_OUT(5),
            CHANGE_USER_TYPE(6),
            ACCOUNT_WARNING(7),
            ACCOUNT_BLOCKED(8),
        }

        /**
         * One deserializer serves every push, and its converter is added once, when the companion
         * is initialised.
         */
        private val deserializer = PushDataDeserializer().apply { addConverter(RawPacketConverter()) }

        /** Throws when the data lacks a key its push needs; an unknown code is only logged. */
        fun handlePush(data: Map<String, String>) {
            log("Push data: $data")
            val code = data["code"]?.toIntOrNull()
            // For example, "code" = "4" selects REMINDERS. A missing entry, "9" or "abc" all give
            // null, because a null code never equals an entry's Int.
            when (PushCodes.entries.firstOrNull { it.code == code }) {
                PushCodes.ALERT -> showText(deserializer.extract(data, BasePush::class.java), NotificationTag.ALERT, NotifyLevel.MAX)
                PushCodes.EVENTS -> handleEvent(deserializer.extract(data, EventPush::class.java))
                PushCodes.MULTIHUB -> showText(deserializer.extract(data, BasePush::class.java), NotificationTag.EVENT)
                PushCodes.REMINDERS -> handleReminder(deserializer.extract(data, RemindersPush::class.java))
                PushCodes.SIGN_OUT -> handleSignOut(deserializer.extract(data, SignOutPush::class.java))
                PushCodes.CHANGE_USER_TYPE -> handleUserType(deserializer.extract(data, ChangeUserTypePush::class.java))
                // A warning only records the email. A blocked account records it and then logs
                // out.
                PushCodes.ACCOUNT_WARNING -> AccountActivationAlertHelper.setPushSevenDaysToBlockReceived(data["email"])
                PushCodes.ACCOUNT_BLOCKED -> {
                    AccountActivationAlertHelper.setPushAccountBlockedReceived(data["email"])
                    LogOutManager.logout(LogOutManager.Reason.ACCOUNT_BLOCKED)
                }
                null -> log("Unknown push code: ${data["code"]}")
            }
        }

        /**
         * The builder is both the receiver and the argument, so it can be passed straight to
         * notify or called from another builder block. Without a launch intent for the package,
         * the notification gets no tap action. Request code 0 with FLAG_UPDATE_CURRENT makes every
         * notification reuse one PendingIntent and update it in place.
         */
        private val openApp: androidx.core.app.NotificationCompat.Builder.(androidx.core.app.NotificationCompat.Builder) -> Unit = {
            appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)?.let { intent ->
                setContentIntent(PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            }
        }

        /**
         * Silent pushes post nothing. The level defaults to HIGH, and alerts pass MAX.
         */
        private fun showText(push: BasePush, tag: NotificationTag, level: NotifyLevel = NotifyLevel.HIGH) {
            if (!push.silent) notify(appContext.getString(R.string.app_name), push.text, level, tag, openApp)
        }

        private fun handleEvent(push: EventPush) {
            // A serial of an unknown hub drops the event after logging it.
            val hub = Mezzo.bySerial(push.deviceSerial) ?: return log("Event push for unknown hub ${push.deviceSerial}")
            // The push carries the bytes as signed values; the hub's codes are unsigned.
            val event = EventData(push.eventId and 0xFF, push.eventEvent and 0xFF, push.eventData and 0xFF, "")
            // A push without a date is stamped with the time it is handled.
            HubEventCatcher.getInstance().handle(hub, event, push.date ?: Date(), HubEventSource.CLOUD)
        }

        private fun handleReminder(push: RemindersPush) {
            // One action button is added per RemindersStatus, each with an answer intent that
            // carries the reminder's eid and that status.
            notify(appContext.getString(R.string.titles_reminders), push.text, NotifyLevel.HIGH, NotificationTag.REMINDERS) { builder ->
                openApp(builder)
                RemindersWebReceiver.RemindersStatus.entries.forEach { status ->
                    addAction(0, appContext.getString(status.title), RemindersWebReceiver.answerIntent(push.eid, status))
                }
            }
        }

        /** The user was taken off a hub: the current one logs out of it, another is only cleaned up. */
        private fun handleSignOut(push: SignOutPush) {
            // With no current hub the serials cannot match, so the push takes the other-hub
            // branch.
            if (HubManager.hub?.serial == push.deviceSerial) {
                LogOutManager.logout(LogOutManager.Reason.SECOND_USER_DELETED_FROM_CURRENT_HUB)
            } else {
                // For an unknown hub the function returns here, and no notification is shown.
                val hub = Mezzo.bySerial(push.deviceSerial) ?: return
                (LogOutManager.Reason.SECOND_USER_DELETED.navigateTo as LogOutManager.LogoutDestination.None).hub = hub
                LogOutManager.logoutWithoutDisconnect(LogOutManager.Reason.SECOND_USER_DELETED)
            }
            // The text is shown in both branches, unless the push is silent.
            showText(push, NotificationTag.USER_MANAGEMENT)
        }

        private fun handleUserType(push: ChangeUserTypePush) {
            // For an unknown hub nothing changes and no notification is shown.
            val hub = Mezzo.bySerial(push.deviceSerial) ?: return
            // Without a unitUser the role and the database are left as they are, but the text is
            // still shown.
            hub.unitUser?.let {
                it.role = UserType.getBySpec(push.ut)
                hub.updateDb()
                // When this is the current hub, HubManager.hub is set to the updated object.
                if (HubManager.hub?.serial == hub.serial) HubManager.hub = hub
            }
            showText(push, NotificationTag.USER_MANAGEMENT)
        }
    }
}
