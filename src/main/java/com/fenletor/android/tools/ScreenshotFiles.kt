package com.fenletor.android.tools

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Copies [uri] content to a cache file and returns its absolute path, or null on failure.
 */
public fun copyUriToCacheFile(context: Context, uri: Uri, fileName: String = "CroketScreenshot.png"): String? {
    // Every call with the default name writes to the same cache file, so a new copy overwrites the
    // previous one.
    val out = File(context.cacheDir, fileName)
    try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(out).use { output ->
                input.copyTo(output)
            }
            return out.absolutePath
        }

        // Reached only when openInputStream returns null: nothing was copied, so no path is
        // returned.
        return null
    } catch (t: Throwable) {
        Log.d("[Croket] ScreenshotFiles", "Failed to copy screenshot uri $uri", t)
        return null
    }
}
