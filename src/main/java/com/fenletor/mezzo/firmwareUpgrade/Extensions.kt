/*
 * Builds the ongoing notifications used while firmware is downloaded and upgraded. createNotify
 * assembles a NotificationCompat builder whose sound comes from a raw app resource, and gets its
 * channel id from getChannel. On Android O and later, getChannel first registers that channel if
 * the system does not have it yet. The builder is returned unposted, so callers can change it and
 * show it themselves.
 */
package com.fenletor.mezzo.firmwareUpgrade

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri

internal fun createNotify(
    context: Context,
    title: String,
    message: String,
    isBigTextStyle: Boolean = false
): NotificationCompat.Builder {
    val defaultSoundUri =
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.raw.notification_dot}"
    val notificationBuilder = NotificationCompat.Builder(context, context.getChannel())
        .setSmallIcon(R.drawable.ic_mezzo_transparent)
        .setContentTitle(title)
        .setContentText(message)
        .setOngoing(true)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setSound(defaultSoundUri.toUri())
    if (isBigTextStyle) {
        notificationBuilder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(message)
        )
    }
    return notificationBuilder
}

private fun Context.getChannel(): String {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from API 26; the null check leaves an already registered channel
    // untouched on later calls.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        notificationManager.getNotificationChannel("Firmware Upgrade Channel ID") == null
    ) {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
            NotificationChannel("Firmware Upgrade Channel ID", "Firmware Upgrade Channel", importance)
        channel.description = "Required to download and upgrade firmware in the background"
        channel.enableVibration(true)

        notificationManager.createNotificationChannel(channel)
    }
    // Returned on every API level; below O the compat builder ignores the channel id.
    return "Firmware Upgrade Channel ID"
}
