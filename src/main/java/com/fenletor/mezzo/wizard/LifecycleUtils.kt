package com.fenletor.mezzo.wizard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the given [block] in a new coroutine when the given [LifecycleOwner] is at least [Lifecycle.State.STARTED]
 * and automatically cancels the [Job] when the [LifecycleOwner] gets [Lifecycle.State.DESTROYED].
 * It also cancels and relaunches the given [block] when the [LifecycleOwner] gets [Lifecycle.State.STOPPED]
 * and [Lifecycle.State.STARTED] respectively.
 */
fun LifecycleOwner.launchWhenStartedRepeated(
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch {
        // Suspends until DESTROYED, and block restarts from scratch on every STARTED, so local
        // state inside block is lost on each STOPPED.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}
