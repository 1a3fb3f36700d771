/*
 * Reads the tail of the file at LogFile.filePath into memory, closes the reader, and then rewrites
 * the file with only those bytes; a file at or under the limit is left unchanged.
 */
package com.fenletor.android.log_writer

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenletor.android.Croket
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile

/**
 * Trims the log file in background, keeping only its last LOG_FILE_LIMIT_SIZE bytes.
 */
internal class LogTrimWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    override fun doWork(): Result {
        val logFile = File(LogFile.filePath)
        // A missing file has length 0, so it is skipped here as well.
        if (logFile.length() > Croket.LOG_FILE_LIMIT_SIZE) {
            val trimmedContent = RandomAccessFile(logFile, "r").use { outputStream ->
                val remainingStartIndex = outputStream.length() - Croket.LOG_FILE_LIMIT_SIZE

                // trimming log and store only last LOG_FILE_LIMIT_SIZE bytes
                val buffer = ByteArray(Croket.LOG_FILE_LIMIT_SIZE)
                // Example: for a file of limit plus 500 bytes, the seek goes to offset 500 and
                // readFully fills exactly limit bytes.
                outputStream.seek(remainingStartIndex)
                outputStream.readFully(buffer)
                buffer
            }
            // With append set to false, opening the stream truncates the file before the saved
            // tail is written back.
            BufferedOutputStream(FileOutputStream(logFile, false)).use { inputStream ->
                inputStream.write(trimmedContent)
            }
        }
        // Success is reported whether or not trimming took place.
        return Result.success()
    }
}
