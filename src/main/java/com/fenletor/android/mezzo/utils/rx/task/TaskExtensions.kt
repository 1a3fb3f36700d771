package com.fenletor.android.mezzo.utils.rx.task

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Single

/** A Play services Task as a Single: its result, or its exception (cancellation is an error too). */
fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
    addOnCompleteListener { task ->
        when {
            task.isSuccessful && task.result != null -> emitter.onSuccess(task.result)
            task.isCanceled -> emitter.tryOnError(java.util.concurrent.CancellationException("Task was cancelled"))
            else -> emitter.tryOnError(task.exception ?: IllegalStateException("Task finished without a result"))
        }
    }
}
