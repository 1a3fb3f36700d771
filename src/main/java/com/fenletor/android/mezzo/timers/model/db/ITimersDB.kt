/*
 * Declares local storage for the current hub's timers: a live list, a lookup by number that may be
 * empty, and an insert-or-update by number.
 */
package com.fenletor.android.mezzo.timers.model.db

import com.fenletor.android.mezzo.model.Timer
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

interface ITimersDB {
    fun observeTimers(): Observable<List<Timer>>
    fun getTimerByNumber(number: Int): Maybe<Timer>
    fun updateTimer(number: Int, type: TimerType, duration: TimerTime): Completable
}
