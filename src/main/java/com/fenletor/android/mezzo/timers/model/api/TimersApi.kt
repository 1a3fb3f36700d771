/*
 * Adapts the socket requester to ITimersApi by wrapping each blocking call in a deferred Rx
 * source, so nothing is sent until subscription and an exception thrown by a call reaches the
 * subscriber as onError.
 */
package com.fenletor.android.mezzo.timers.model.api

import com.fenletor.android.mezzo.api.requester.requesters.TimersApiRequester
import com.fenletor.android.mezzo.api.requester.timers.ITimersSocketRequester
import com.fenletor.android.mezzo.api.response.timers.TimerResponseModel
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class TimersApi(private val api: ITimersSocketRequester) : ITimersApi {

    /**
     * Whatever the call returns is discarded; only completion or an error is signalled.
     */
    override fun startTimer(number: Int): Completable = Completable.fromCallable {
        api.startTimer(number)
    }

    override fun stopTimer(number: Int): Completable = Completable.fromCallable {
        api.stopTimer(number)
    }

    override fun resetAllTimers() = completable {
        api.resetAllTimers()
    }

    override fun resetTimer(number: Int) = completable {
        api.resetTimer(number)
    }

    override fun refreshTimers() = completable {
        api.getTimers()
    }

    override fun saveTimer(timer: MezzoTimer): Completable = completable {
        api.setTimer(timer)
    }

    /**
     * Goes through the static TimersApiRequester, not the injected requester; a null timers list
     * makes the Single fail with NullPointerException.
     */
    override fun getTimersFromSphere(): Single<List<TimerResponseModel>> = Single.fromCallable {
        TimersApiRequester.getTimers().timers
    }
}
