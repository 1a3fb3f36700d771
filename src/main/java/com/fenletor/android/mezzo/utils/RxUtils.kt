/*
 * Helpers for RxJava 3: scheduler shortcuts, a switchThread extension that pairs subscribeOn with
 * observeOn (default io work, main-thread delivery), RxJava 1 to 3 converters, and factories that
 * wrap a blocking block into a reactive type. Every factory except observable passes the block's
 * result to EventProcessing.processResponse before emitting it, so a caller that uses these sees
 * that side effect once per subscription.
 */
package com.fenletor.android.mezzo.utils

import com.fenletor.android.mezzo.api.events.EventProcessing
import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Getters, so each read asks the library for the scheduler instead of caching it in a field.
 */
val ioThread: Scheduler get() = Schedulers.io()
val computationThread: Scheduler get() = Schedulers.computation()
val mainThread: Scheduler get() = AndroidSchedulers.mainThread()

/**
 * subscribeOn picks where the upstream work runs, and observeOn moves the downstream callbacks to
 * the other scheduler.
 */
fun Completable.switchThread(from: Scheduler = ioThread, to: Scheduler = mainThread) =
    subscribeOn(from).observeOn(to)

fun <T> Single<T>.switchThread(
    from: Scheduler = ioThread,
    to: Scheduler = mainThread
) = subscribeOn(from).observeOn(to)

fun <T> Observable<T>.switchThread(
    from: Scheduler = ioThread,
    to: Scheduler = mainThread
) = subscribeOn(from).observeOn(to)

fun <T> Flowable<T>.switchThread(
    from: Scheduler = ioThread,
    to: Scheduler = mainThread
) = subscribeOn(from).observeOn(to)

fun <T> Maybe<T>.switchThread(
    from: Scheduler = ioThread,
    to: Scheduler = mainThread
) = subscribeOn(from).observeOn(to)

fun <T> rx.Observable<T>.toV3() = RxJavaInterop.toV3Observable(this)
fun rx.Completable.toV3() = RxJavaInterop.toV3Completable(this)
fun <T> rx.Single<T>.toV3() = RxJavaInterop.toV3Single(this)

/**
 * block runs with the success value on the thread that delivers it, and then the Completable
 * completes; an error skips block and passes through.
 */
fun <T> Single<T>.toCompletable(block: ((T) -> Unit)? = null) =
    concatMapCompletable {
        block?.invoke(it)
        Completable.complete()
    }

/**
 * Each item is dropped, and the result completes once the Flowable completes.
 */
fun <T> Flowable<T>.toCompletable() = concatMapCompletable { Completable.complete() }

/**
 * Each function goes through single, so processResponse sees each partial result and then the
 * converted value too; without a scheduler the functions run one after another on the subscribing
 * thread.
 */
fun <T1, T2, R> zipFunctions(function1: () -> T1, function2: () -> T2, converter: (T1, T2) -> R) =
    Single.zip(single(function1), single(function2)) { result1, result2 ->
        converter.invoke(result1, result2)
    }.doOnSuccess { EventProcessing.processResponse(it) }

fun <T1, T2, T3, R> zipFunctions(
    function1: () -> T1,
    function2: () -> T2,
    function3: () -> T3,
    converter: (T1, T2, T3) -> R
) = Single.zip(
    single(function1),
    single(function2),
    single(function3)
) { result1, result2, result3 -> converter.invoke(result1, result2, result3) }
    .doOnSuccess { EventProcessing.processResponse(it) }

/**
 * The value is discarded by the Completable but still reaches processResponse.
 */
fun <T> completable(block: () -> T) = Completable.fromCallable {
    block.invoke().also { EventProcessing.processResponse(it) }
}

fun completableOn(thread: Scheduler, block: () -> Unit) =
    completable(block).subscribeOn(thread)

fun <T> flowable(block: () -> T) = Flowable.fromCallable {
    block.invoke().also { EventProcessing.processResponse(it) }
}

/**
 * processResponse runs even on a null result, after which RxJava 3 fails the Single with a
 * NullPointerException.
 */
fun <T> single(block: () -> T) = Single.fromCallable {
    block.invoke().also { EventProcessing.processResponse(it) }
}

fun <T> singleOn(thread: Scheduler, block: () -> T) = single(block).subscribeOn(thread)

/**
 * Unlike the other factories, the result is not passed to processResponse.
 */
fun <T> observable(block: () -> T) = Observable.fromCallable { block.invoke() }
fun <T> observableOn(thread: Scheduler, block: () -> T): Observable<T> =
    observable(block).subscribeOn(thread)

/**
 * A null result still goes to processResponse, and then the Maybe completes empty.
 */
fun <T> maybe(block: () -> T) = Maybe.fromCallable {
    block.invoke().also { EventProcessing.processResponse(it) }
}

fun <T> maybeOn(thread: Scheduler, block: () -> T): Maybe<T> =
    maybe(block).subscribeOn(thread)

/**
 * Item n is paired with interval tick n, so items already waiting come out one per interval, for
 * example at 1 s, 2 s and 3 s for three items and a 1 s interval.
 */
fun <T> Observable<T>.delayEach(interval: Long, timeUnit: TimeUnit) =
    Observable.zip(this, Observable.interval(interval, timeUnit)) { item, _ -> item }

/**
 * Throws IllegalArgumentException while the subject has no value yet.
 */
val <T> BehaviorSubject<T>.currentValue
    get() = requireNotNull(value)

/**
 * Does nothing until the subject holds a value, and otherwise emits copy applied to the current
 * value.
 */
fun <T> BehaviorSubject<T>.safeOnNext(copy: (T) -> T) {
    value?.let { onNext(copy.invoke(it)) }
}
