/*
 * Seeds a behavior subject with the initial value, so each new subscriber immediately gets the
 * latest item.
 */
package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class ImmediateRxProperty<T : Any>(initialValue: T) : RxProperty<T> {
    override val subject: Subject<T> = BehaviorSubject.createDefault(initialValue)
}
