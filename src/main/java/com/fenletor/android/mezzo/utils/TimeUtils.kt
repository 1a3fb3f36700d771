/*
 * Schedules blocks on a Looper after a delay (the main looper unless given) and builds a
 * KountDownTimer with a tick callback.
 */
package com.fenletor.android.mezzo.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

fun runDelayed(delaySec: Int, block: () -> Unit) =
    runDelayed(delaySec.toLong(), TimeUnit.SECONDS, block)

/** Runs [block] on the main thread after this many seconds. */
@JvmName("runDelayedSeconds")
fun Int.runDelayed(block: () -> Unit) = runDelayed(this, block)

/**
 * Returns false when the post fails, for example if the looper is quitting.
 */
fun runDelayed(delay: Long, timeUnit: TimeUnit, block: () -> Unit): Boolean {
    val mainThread = Looper.getMainLooper()

    return runDelayed(mainThread, delay, timeUnit, block)
}

/**
 * A fresh Handler per call, so the caller gets no handle to cancel the pending block.
 */
fun runDelayed(looper: Looper, delay: Long, timeUnit: TimeUnit, block: () -> Unit): Boolean {
    val handler = Handler(looper)
    return handler.postDelayed({
        block.invoke()
    }, timeUnit.toMillis(delay))
}

/**
 * Creates a KountDownTimer and assigns block as its onTick callback.
 */
fun execute(block: (timeLeft: Long) -> Unit): KountDownTimer {
    return KountDownTimer()
        .apply { onTick = block }
}
