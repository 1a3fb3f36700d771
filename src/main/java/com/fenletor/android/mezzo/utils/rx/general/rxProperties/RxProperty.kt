/*
 * Holds a subject for emitting items; by default, observable returns that same subject, typed only
 * as Observable.
 */
package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

interface RxProperty<T> {
    val subject: Subject<T>
    val observable: Observable<T>
        get() = subject
}
