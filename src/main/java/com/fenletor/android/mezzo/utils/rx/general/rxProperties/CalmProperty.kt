/*
 * Supplies a publish subject, so subscribers receive only items emitted after they subscribe.
 */
package com.fenletor.android.mezzo.utils.rx.general.rxProperties

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class CalmProperty<T> : RxProperty<T> {
    override val subject: Subject<T> = PublishSubject.create<T>()
}
