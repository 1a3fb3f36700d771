/*
 * Narrows MediaStore change notifications down to single external image entries and passes at most
 * one every five seconds to the callback. Null URIs and URIs that are not the external content URI
 * followed by a numeric id are ignored. lastHandledTime is shared across calls and holds the time
 * of the last change that was passed on.
 */
package com.fenletor.android.screenshot_watcher

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import com.fenletor.android.tools.ILoggable
import java.util.concurrent.atomic.AtomicLong

internal class ScreenshotObserver(
    handler: Handler,
    private val contentResolver: ContentResolver,
    private val callback: (uri: Uri) -> Unit,
) : ContentObserver(handler), ILoggable {
    companion object {
        val MEDIA_EXTERNAL_URI_STRING = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()
        private const val DEBOUNCE_MS = 5_000L
    }

    private val lastHandledTime = AtomicLong(0L)

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)

        uri?.let {
            log("Change on uri $it is noticed.")

            if (isFile(it)) {
                val now = System.currentTimeMillis()
                val lastTime = lastHandledTime.get()
                // For example, a change 3000 ms after the last one passed on is skipped, and the
                // time is not updated, so the five-second window still counts from that earlier
                // change.
                if (now - lastTime < DEBOUNCE_MS) {
                    log("Debounce skip for uri $it")
                    return
                }

                // If two changes pass the check at the same time, only the one that updates the
                // time fires the callback.
                if (lastHandledTime.compareAndSet(lastTime, now)) {
                    callback(it)
                }
            }
        }
    }

    private fun isFile(uri: Uri): Boolean {
        val regexp = "$MEDIA_EXTERNAL_URI_STRING/[0-9]+".toRegex()

        return regexp.matches(uri.toString())
    }
}
