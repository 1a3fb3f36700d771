/*
 * Writes in-memory byte arrays as named entries of a new zip file at the given path, logging each
 * name.
 */
package com.fenletor.android.mezzo.utils

import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipManager : ILoggable {
    fun zip(entries: List<Entry>, zipFileName: String) {
        // Nullable so the finally block can still run when opening the file throws.
        var zip: ZipOutputStream? = null
        try {
            zip = ZipOutputStream(
                FileOutputStream(
                    zipFileName
                )
            )
            for (file in entries) {
                log("Adding: " + file.name)
                zip.putNextEntry(ZipEntry(file.name))
                writeEntry(zip, file)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Rethrown after printing, so callers still see the failure; the file may be left
            // partly written.
            throw ex
        } finally {
            closeSafe(zip)
        }
    }

    private fun writeEntry(zip: ZipOutputStream, entry: Entry) {
        zip.write(entry.bytes)
    }

    private fun closeSafe(zip: ZipOutputStream?) {
        try {
            // Close errors are only printed, so they never replace an exception rethrown above.
            zip?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Entry(val name: String, val bytes: ByteArray)
}
