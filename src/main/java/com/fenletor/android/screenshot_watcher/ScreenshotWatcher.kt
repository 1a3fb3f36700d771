/*
 * Connects a ScreenshotObserver to an activity's content resolver. The main-looper Handler makes
 * the callback run on the main thread, and each register call should be paired with an unregister
 * call.
 */
package com.fenletor.android.screenshot_watcher

import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import com.fenletor.android.tools.ILoggable

class ScreenshotWatcher(
    activity: ComponentActivity,
    callback: (uri: Uri) -> Unit,
): ILoggable {
    private val handler = Handler(Looper.getMainLooper())
    private val contentResolver: ContentResolver = activity.contentResolver
    private val contentObserver = ScreenshotObserver(handler, contentResolver, callback)

    companion object {
        private val CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    fun register() {
        log("Content watcher have been registered")
        // Setting notifyForDescendants to true delivers the URIs of single images, which the
        // observer's numeric-id filter needs.
        contentResolver.registerContentObserver(CONTENT_URI, true, contentObserver)
    }

    fun unregister() {
        log("Content watcher have been unregistered")
        contentResolver.unregisterContentObserver(contentObserver)
    }
}
