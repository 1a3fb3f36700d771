/*
 * Provides a factory for a standalone DisposableManager and source-first wrappers that forward to
 * the interface's member extensions. The JvmName annotation fixes the name of the Java class that
 * holds these top-level functions.
 */
@file:JvmName("DisposableManagerKt")

package com.fenletor.android.mezzo.utils.rx.general.disposableManager

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Each call returns a new manager with its own empty composite, so managers never share or cancel
 * each other's work.
 */
fun default(): DisposableManager = object : DisposableManager {
    override val compositeDisposable = CompositeDisposable()
}

/** The same as [default], under the name some callers use. */
fun default_(): DisposableManager = default()

/** The call form with the source first, as the screens use it. */
fun DisposableManager.autoSubscribe(
    source: Completable,
    onComplete: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
): Disposable = with(this) { source.autoSubscribe(onComplete, onError) }

/**
 * with(this) brings the member extension into scope, and the callbacks are forwarded by position
 * in the member's parameter order.
 */
fun <T : Any> DisposableManager.autoSubscribe(
    source: Observable<T>,
    onNext: ((T) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
): Disposable = with(this) { source.autoSubscribe(onNext, onComplete, onError) }

fun <T : Any> DisposableManager.autoSubscribe(
    source: Single<T>,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
): Disposable = with(this) { source.autoSubscribe(onSuccess, onError) }
