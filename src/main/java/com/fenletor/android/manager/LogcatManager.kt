/*
 * Keeps a logcat process writing timestamped output to the log file while the logger is enabled.
 * Each resume runs checkLoggerState, which starts a process through execLogcat when needed and
 * keeps its handle in the logcat field.
 */
package com.fenletor.android.manager

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenletor.android.Croket
import com.fenletor.android.log_writer.LogFile
import java.io.File
import java.util.concurrent.CompletableFuture

internal class LogcatManager : DefaultLifecycleObserver {
    private var logcat: Process? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        checkLoggerState()
    }

    private fun checkLoggerState() {
        if (Croket.isLoggerEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (logcat == null || !logcat!!.isAlive) {
                    execLogcat()
                }
            } else {
                // Below API O, Process.isAlive cannot be called, so any earlier process is
                // destroyed and a fresh one is started on every resume.
                logcat?.destroy()
                execLogcat()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun execLogcat() {
        CompletableFuture
            .supplyAsync {
                File(LogFile.filePath).absolutePath
            }
            .whenComplete { s, e -> // We want run process on the background thread
                if (e != null) {
                    throw e
                }
                logcat = Runtime.getRuntime().exec("logcat -v time -f $s")
            }
    }
}
