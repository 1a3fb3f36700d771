/*
 * Builds and posts local notifications on one channel per NotifyLevel, and cancels fixed-id ones.
 * createNotify registers the level's channel on Android O and later and returns a configured
 * builder. notify lets the caller add to that builder, then posts it under the tag's name with an
 * id chosen by the tag. cleanNotify cancels by the same name and the tag's ordinal, so it reaches
 * only notifications posted with a fixed id.
 */
package com.fenletor.android.mezzo.utils.pushes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenletor.android.mezzo.appContext

/**
 * Builds a notification on the channel of its level. Tags with a fixed id replace their previous
 * notification; the others stack.
 */
fun createNotify(
    title: String,
    text: String? = null,
    level: NotifyLevel = NotifyLevel.DEFAULT,
    onGoing: Boolean = false,
    tag: NotificationTag,
    autoCancel: Boolean = !onGoing,
): NotificationCompat.Builder {
    // Channels exist only from Android O; the level's name serves both as the channel id and as
    // the builder's channel. Creating a channel that already exists does not change its
    // importance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = when (level) {
            NotifyLevel.MAX -> NotificationManager.IMPORTANCE_MAX
            NotifyLevel.HIGH -> NotificationManager.IMPORTANCE_HIGH
            NotifyLevel.DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
            NotifyLevel.LOW -> NotificationManager.IMPORTANCE_LOW
        }
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(NotificationChannel(level.name, level.name.lowercase(), importance))
    }
    // The app icon is used unless its resource id is 0, in which case a system icon is used.
    // Before Android O, the priority from level.code does the job of the channel's importance.
    return NotificationCompat.Builder(appContext, level.name)
        .setSmallIcon(appContext.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_more)
        .setContentTitle(title)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setPriority(level.code)
        .setOngoing(onGoing)
        .setAutoCancel(autoCancel)
}

/** Shows a notification; [notificationBuilder] adds to the builder (content intent, actions). */
fun notify(
    title: String,
    text: String? = null,
    level: NotifyLevel = NotifyLevel.DEFAULT,
    tag: NotificationTag,
    notificationBuilder: (NotificationCompat.Builder.(NotificationCompat.Builder) -> Unit)? = null,
) {
    val builder = createNotify(title, text, level, tag = tag)
    notificationBuilder?.invoke(builder, builder)
    // A fixed-id tag reuses its ordinal, so a new post replaces the previous one. Otherwise the
    // current time, truncated to Int, gives a new id on each call.
    val id = if (tag.isUsedFixedId) tag.ordinal else System.currentTimeMillis().toInt()
    // Posting throws SecurityException when notifications are not permitted. The exception is
    // swallowed, so the call simply shows nothing.
    try {
        NotificationManagerCompat.from(appContext).notify(tag.name, id, builder.build())
    } catch (e: SecurityException) {
        // notifications are not permitted
    }
}

/** Removes the notification of a fixed-id tag. */
fun cleanNotify(tag: NotificationTag) {
    NotificationManagerCompat.from(appContext).cancel(tag.name, tag.ordinal)
}
