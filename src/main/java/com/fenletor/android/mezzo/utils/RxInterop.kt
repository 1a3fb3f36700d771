package com.fenletor.android.mezzo.utils

import io.reactivex.rxjava3.core.Scheduler

/** Function forms of [ioThread], [mainThread] and the RxJava 1 to 3 conversion, as callers name them. */
fun getIoThread(): Scheduler = ioThread

fun getMainThread(): Scheduler = mainThread

fun <T : Any> toV3(observable: rx.Observable<T>): io.reactivex.rxjava3.core.Observable<T> = observable.toV3()
