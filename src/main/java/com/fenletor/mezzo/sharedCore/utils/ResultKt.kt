/*
 * Wraps blocks into Result by turning thrown Throwables into Failure while rethrowing coroutine
 * cancellation, and adds chaining and fold helpers.
 */
package com.fenletor.mezzo.sharedCore.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

fun <R> runAndCatch(block: () -> R): Result<R> {
    return try {
        Result.Success(block())
    } catch (error: Throwable) {
        // Rethrowing keeps coroutine cancellation propagating instead of storing it as Failure.
        // All other Throwables, Errors included, become Failure.
        if (error is CancellationException) throw error
        Result.Failure(error)
    }
}

suspend fun <T> runWithContextAndCatch(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Result<T> {
    // The try sits inside withContext, so both the block and the exception capture run on the
    // given context.
    return withContext(context) {
        try {
            Result.Success(block())
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Result.Failure(error)
        }
    }
}

/**
 * The extension and top-level versions compile to the same JVM signature, so this one needs a
 * distinct JVM name.
 */
@JvmName("runWithContextAndCatchOn")
suspend fun <T> CoroutineContext.runWithContextAndCatch(block: suspend CoroutineScope.() -> T): Result<T> =
    runWithContextAndCatch(this, block)

inline fun <T> Result<T>.onFailure(action: (Throwable) -> Unit): Result<T> {
    exceptionOrNull()?.let(action)
    return this
}

inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(result)
    return this
}

inline fun <R, T> Result<T>.fold(
    onSuccess: (T) -> R,
    onFailure: (Throwable) -> R
): R {
    val exceptionOrNull = exceptionOrNull()
    // No exception means Success, so get cannot throw. For example, Success(3) with an onSuccess
    // that doubles its value gives 6.
    return if (exceptionOrNull == null) {
        onSuccess(get())
    } else {
        onFailure(exceptionOrNull)
    }
}
