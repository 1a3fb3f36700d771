/*
 * Ties RxJava subscriptions and scheduled work to one CompositeDisposable so that an owner can
 * cancel them all together. Each autoSubscribe variant wraps its optional callbacks in non-null
 * lambdas for subscribeBy, so a missing callback does nothing, and adds the result to
 * compositeDisposable. delay, periodic and runOn track their scheduler tasks the same way.
 * cancelSubscriptions clears that composite, which disposes everything added so far but leaves the
 * composite usable for later work.
 */
package com.fenletor.android.mezzo.utils.rx.general.disposableManager

import com.fenletor.android.mezzo.utils.completableOn
import com.fenletor.android.mezzo.utils.computationThread
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

interface DisposableManager {

    /**
     * The implementer supplies this. Every Disposable produced below is added here, so it decides
     * when that work can be cancelled.
     */
    val compositeDisposable: CompositeDisposable

    /**
     * An onError lambda is always handed to subscribeBy, so a failure with no onError given is
     * ignored rather than sent to RxJava's default error handler. The same holds for every
     * autoSubscribe overload.
     */
    fun Completable.autoSubscribe(
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ): Disposable = subscribeBy(onError = {
        if (onError != null) onError(it)
    }, onComplete = {
        if (onComplete != null) onComplete()
    }).addTo(compositeDisposable)

    fun <T : Any> Flowable<T>.autoSubscribe(
        onNext: ((T) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ): Disposable = subscribeBy(onError = {
        if (onError != null) onError(it)
    }, onComplete = {
        if (onComplete != null) onComplete()
    }, onNext = {
        if (onNext != null) onNext(it)
    }).addTo(compositeDisposable)

    /**
     * A Maybe ends in exactly one of onSuccess, onComplete (when empty) or onError, so only one of
     * the three callbacks runs.
     */
    fun <T : Any> Maybe<T>.autoSubscribe(
        onSuccess: ((T) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ): Disposable =
        subscribeBy(onError = {
            if (onError != null) onError(it)
        }, onComplete = {
            if (onComplete != null) onComplete()
        }, onSuccess = {
            if (onSuccess != null) onSuccess(it)
        }).addTo(compositeDisposable)

    fun <T : Any> Observable<T>.autoSubscribe(
        onNext: ((T) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ): Disposable =
        subscribeBy(onError = {
            if (onError != null) onError(it)
        }, onComplete = {
            if (onComplete != null) onComplete()
        }, onNext = {
            if (onNext != null) onNext(it)
        }).addTo(compositeDisposable)

    fun <T : Any> Single<T>.autoSubscribe(
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ): Disposable = subscribeBy(onError = {
        if (onError != null) onError(it)
    }, onSuccess = {
        if (onSuccess != null) onSuccess(it)
    }).addTo(compositeDisposable)

    fun cancelSubscriptions() {
        // clear, unlike dispose, keeps the composite open, so work started after this call is
        // still tracked and can be cancelled.
        compositeDisposable.clear()
    }

    fun delay(
        delay: Long,
        unit: TimeUnit,
        thread: Scheduler = computationThread,
        block: () -> Unit,
    ) {
        // Runs block once: for example, delay(500, MILLISECONDS) fires after half a second unless
        // cancelSubscriptions runs first.
        thread.scheduleDirect(
            block,
            delay,
            unit
        ).addTo(compositeDisposable)
    }
    fun periodic(
        initalDelay: Long,
        period : Long,
        unit: TimeUnit,
        thread: Scheduler = computationThread,
        block: () -> Unit,
    ) {
        // With initalDelay 0, period 1 and SECONDS, the block runs at once and then every second
        // until the composite is cleared.
        thread.schedulePeriodicallyDirect(
            block,
            initalDelay,
            period,
            unit
        ).addTo(compositeDisposable)
    }

    fun runOn(
        thread: Scheduler,
        block: () -> Unit,
    ) {
        // Errors raised by the block are rethrown instead of being swallowed
        completableOn(thread) { block() }.autoSubscribe(
            onError = {
                throw it
            }
        )
    }
}
