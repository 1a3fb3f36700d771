/*
 * Declares the timer operations sent to the hub: start, stop and reset by number, reset of all
 * timers, refresh, save, and a fetch that returns timer records.
 */
package com.fenletor.android.mezzo.timers.model.api

import com.fenletor.android.mezzo.api.response.timers.TimerResponseModel
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ITimersApi {
    fun startTimer(number: Int): Completable
    fun stopTimer(number: Int): Completable
    fun resetAllTimers(): Completable
    fun resetTimer(number: Int): Completable
    fun refreshTimers(): Completable
    fun saveTimer(timer: MezzoTimer): Completable
    fun getTimersFromSphere(): Single<List<TimerResponseModel>>
}
