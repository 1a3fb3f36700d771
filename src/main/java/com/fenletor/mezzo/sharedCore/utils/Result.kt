/*
 * Two-case outcome holding either a value or a Throwable, with accessors that return null or throw
 * IllegalStateException when the other case is asked for.
 */
package com.fenletor.mezzo.sharedCore.utils

sealed class Result<out T> {

    class Success<T>(val result: T) : Result<T>()
    class Failure(val error: Throwable) : Result<Nothing>()

    val isSuccess: Boolean
        get() = this is Success

    val isFailure: Boolean
        get() = this is Failure

    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = (this as? Success<T>)?.result

    fun get(): T {
        check(this is Success) {
            "Value doesn't exist"
        }
        return result
    }

    /**
     * Runs action only for Success and returns the same instance, so calls can chain.
     */
    inline fun onSuccess(action: (T) -> Unit): Result<T> = also { if (it is Success) action(it.result) }

    inline fun onFailure(action: (Throwable) -> Unit): Result<T> = also { if (it is Failure) action(it.error) }

    fun exceptionOrNull(): Throwable? = (this as? Failure)?.error

    fun exception(): Throwable {
        check(this is Failure) {
            "Exception doesn't exist"
        }
        return error
    }
}
