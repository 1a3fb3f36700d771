/*
 * Registers LogTrimWorker with WorkManager as periodic work under a fixed unique name, and throws
 * if Croket has no app context.
 */
package com.fenletor.android.log_writer

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.fenletor.android.Croket
import java.util.concurrent.TimeUnit

/**
 * Under the KEEP policy, a repeat call while work of this name is enqueued leaves the existing
 * schedule in place.
 */
private const val TRIM_WORK_NAME = "Croket_trim_logfile"

internal fun scheduleWorkTrim() {
    Croket.appContext?.let {
        // Repeats every 18 hours, with a 3-hour flex window at the end of each period.
        val workRequest = PeriodicWorkRequest.Builder(
            LogTrimWorker::class.java,
            18,
            TimeUnit.HOURS,
            3,
            TimeUnit.HOURS
        ).build()
        WorkManager.getInstance(it).enqueueUniquePeriodicWork(
            TRIM_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    } ?: throw IllegalStateException("Croket must be initialized")
}
