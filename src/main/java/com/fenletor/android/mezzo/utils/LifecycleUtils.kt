package com.fenletor.android.mezzo.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches a job in [lifecycleScope] that runs [block] every time the lifecycle
 * reaches [Lifecycle.State.STARTED] and cancels it when the lifecycle drops below
 * that state, using [androidx.lifecycle.repeatOnLifecycle].
 *
 * @param block The block to run when the [Lifecycle] is at least in the
 * [Lifecycle.State.STARTED] state.
 */
fun LifecycleOwner.launchWhenStartedRepeated(
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch {
    // Suspends until the lifecycle is destroyed; block restarts from the beginning on each return
    // to STARTED, so it must tolerate re-running.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        block.invoke(this)
    }
}
